/*
 * Declares an empty public class that has no fields or methods.
 */
package com.belvoro.tea.bean;

public class LoginPreEvent {
}
