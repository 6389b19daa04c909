/*
 * Adds no fields, so it carries only what BaseBean defines.
 */
package com.melnefen.kqservicecar.bean;

public class OrderCompleteBean extends BaseBean {
}
