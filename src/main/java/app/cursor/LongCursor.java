/*
 * A cursor stepped by next() that reports a long start and end; EMPTY is one shared
 * EmptyCursorImpl.
 */
package app.cursor;

import cursors.EmptyCursorImpl;

public interface LongCursor {
  public static final EmptyCursorImpl EMPTY = new EmptyCursorImpl();

  boolean next();

  long getStart();

  long getEnd();
}
