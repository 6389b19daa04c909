/*
 * Adds nothing to BaseBean, so only its fields describe this reply.
 */
package com.melnefen.kqservicecar.bean;

public class SetPasswordBean extends BaseBean {
}
