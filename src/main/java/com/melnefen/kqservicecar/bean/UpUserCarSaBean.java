package com.melnefen.kqservicecar.bean;

/**
 * Adds no fields, so this reply exposes only what BaseBean declares.
 */
public class UpUserCarSaBean extends BaseBean {
}
