/*
 * Holds two fixed colour palettes for charts, parsed from hex strings once when the class is
 * initialised. The main palette is twenty colours repeated five times in the same order, so a
 * series index from 0 to 99 can be used directly and series twenty apart share a colour. The
 * accent palette is a separate short set for highlights.
 */
package com.melnefen.kqservicecar.utils;

import android.graphics.Color;

/**
 * Only static arrays; callers index them directly, so the order of entries alone decides which
 * series or element gets which colour.
 */
public class ChartColors {

  /**
   * 100 entries: the twenty colours from #356bef through #9c0067 appear five times in the same
   * order, so colors[i] equals colors[i % 20] for every valid i, and an index of 100 or more
   * throws ArrayIndexOutOfBoundsException. The array is one shared static instance, so writing
   * into it changes the colour for every later reader. Color.parseColor throws
   * IllegalArgumentException on a malformed string, which would fail class initialisation.
   */
  public static final int[] colors =  new int[]{
          Color.parseColor("#356bef"), Color.parseColor("#84a6f9"), Color.parseColor("#42a62a"),
          Color.parseColor("#00978f"), Color.parseColor("#d5d501"), Color.parseColor("#f39500"),
          Color.parseColor("#e95c11"), Color.parseColor("#e3001b"), Color.parseColor("#8c0331"),
          Color.parseColor("#e2027b"), Color.parseColor("#2c5acb"), Color.parseColor("#fcc300"),
          Color.parseColor("#b70518"), Color.parseColor("#0a50fa"), Color.parseColor("#0286cb"),
          Color.parseColor("#019ce1"), Color.parseColor("#009bb8"), Color.parseColor("#009364"),
          Color.parseColor("#009134"), Color.parseColor("#9c0067"), Color.parseColor("#356bef"),
          Color.parseColor("#84a6f9"), Color.parseColor("#42a62a"), Color.parseColor("#00978f"),
          Color.parseColor("#d5d501"), Color.parseColor("#f39500"), Color.parseColor("#e95c11"),
          Color.parseColor("#e3001b"), Color.parseColor("#8c0331"), Color.parseColor("#e2027b"),
          Color.parseColor("#2c5acb"), Color.parseColor("#fcc300"), Color.parseColor("#b70518"),
          Color.parseColor("#0a50fa"), Color.parseColor("#0286cb"), Color.parseColor("#019ce1"),
          Color.parseColor("#009bb8"), Color.parseColor("#009364"), Color.parseColor("#009134"),
          Color.parseColor("#9c0067"),
          Color.parseColor("#356bef"), Color.parseColor("#84a6f9"), Color.parseColor("#42a62a"),
          Color.parseColor("#00978f"), Color.parseColor("#d5d501"), Color.parseColor("#f39500"),
          Color.parseColor("#e95c11"), Color.parseColor("#e3001b"), Color.parseColor("#8c0331"),
          Color.parseColor("#e2027b"), Color.parseColor("#2c5acb"), Color.parseColor("#fcc300"),
          Color.parseColor("#b70518"), Color.parseColor("#0a50fa"), Color.parseColor("#0286cb"),
          Color.parseColor("#019ce1"), Color.parseColor("#009bb8"), Color.parseColor("#009364"),
          Color.parseColor("#009134"), Color.parseColor("#9c0067"),
          Color.parseColor("#356bef"), Color.parseColor("#84a6f9"), Color.parseColor("#42a62a"),
          Color.parseColor("#00978f"), Color.parseColor("#d5d501"), Color.parseColor("#f39500"),
          Color.parseColor("#e95c11"), Color.parseColor("#e3001b"), Color.parseColor("#8c0331"),
          Color.parseColor("#e2027b"), Color.parseColor("#2c5acb"), Color.parseColor("#fcc300"),
          Color.parseColor("#b70518"), Color.parseColor("#0a50fa"), Color.parseColor("#0286cb"),
          Color.parseColor("#019ce1"), Color.parseColor("#009bb8"), Color.parseColor("#009364"),
          Color.parseColor("#009134"), Color.parseColor("#9c0067"),
          Color.parseColor("#356bef"), Color.parseColor("#84a6f9"), Color.parseColor("#42a62a"),
          Color.parseColor("#00978f"), Color.parseColor("#d5d501"), Color.parseColor("#f39500"),
          Color.parseColor("#e95c11"), Color.parseColor("#e3001b"), Color.parseColor("#8c0331"),
          Color.parseColor("#e2027b"), Color.parseColor("#2c5acb"), Color.parseColor("#fcc300"),
          Color.parseColor("#b70518"), Color.parseColor("#0a50fa"), Color.parseColor("#0286cb"),
          Color.parseColor("#019ce1"), Color.parseColor("#009bb8"), Color.parseColor("#009364"),
          Color.parseColor("#009134"), Color.parseColor("#9c0067")
  };


  /**
   * Five accent colours, indexed 0 to 4. Of these, only #0286cb also occurs in the main palette.
   * Color.parseColor accepts the upper-case hex in #8DACF8 as well as lower case.
   */
  public static final int[] accentColors = new int[] {
        Color.parseColor("#34bef0"), Color.parseColor("#f7a855"), Color.parseColor("#2385a8"),
        Color.parseColor("#8DACF8"), Color.parseColor("#0286cb")
  };
}
