/*
 * Response type with only BaseBean's fields; Gson skips other keys.
 */
package com.melnefen.kqservicecar.bean;

public class AddCarBean extends BaseBean {
}
