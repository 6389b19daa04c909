package com.melnefen.kqservicecar.bean;

/**
 * Adds no fields beyond those BaseBean declares for this reply.
 */
public class UpdateSerEstimateTime extends BaseBean{
}
