package unnamed;

import java.util.Iterator;

/** a [Byte] iterator that is not boxing value */
public interface ByteIterator extends Iterator<Byte> {
  /**
   * Hands back the next element as a primitive byte, so next() and its boxed Byte are not needed.
   */
  byte nextByte();
}
