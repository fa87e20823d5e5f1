/*
 * Adds nothing to BaseBean, so only the code and msg of this reply are read.
 */
package com.belvoro.tea.bean;

public class GetCodeBean extends BaseBean {
}
