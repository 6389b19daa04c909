/*
 * Adds no fields, so this reply exposes only what BaseBean declares.
 */
package com.melnefen.kqservicecar.bean;

public class TobePaidBean extends BaseBean {
}
