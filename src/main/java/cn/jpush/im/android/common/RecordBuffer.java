package cn.jpush.im.android.common;

public final class RecordBuffer extends BufferBase {
  public RecordBuffer() {
    super();
  }

  /**
   * Clears the buffer.
   */
  public final void reset() {
    records.clear();
    count = 0;
  }   

  /**
   * @return the records of this <code>RecordBuffer</code> joined into one string, last record first
   */
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = count - 1; i >= 0; i--)
      sb.append(((Record) records.elementAt(i)).toString());
    return sb.toString();
  }
}
