package unnamed;

public final class AsciiEncoder implements Encoder {
   @Override
   public void encode(EncoderContext context) {
      StringBuilder buffer = new StringBuilder();
      // Reserved for the length field, filled in below
      buffer.append('\u0000');

      while (context.hasMoreCharacters()) {
         buffer.append(context.getCurrentChar());
         ++context.pos;
         int newMode = Helpers.lookAheadTest((CharSequence)context.message, context.pos, 5);
         if (newMode != 5) {
            context.newEncoding = newMode;
            break;
         }
      }

      int dataCount = buffer.length() - 1;
      int currentSize = context.getCodewordCount() + dataCount + 1;
      context.updateSymbolInfo(currentSize);
      boolean mustPad = context.symbolInfo.dataCapacity - currentSize > 0;
      if (context.hasMoreCharacters() || mustPad) {
         char lengthChar;
         if (dataCount <= 249) {
            lengthChar = (char)dataCount;
            buffer.setCharAt(0, lengthChar);
         } else {
            if (dataCount > 1555) {
               throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }

            // Lengths above 249 take two bytes
            lengthChar = (char)(dataCount / 250 + 249);
            buffer.setCharAt(0, lengthChar);
            lengthChar = (char)(dataCount % 250);

            buffer.insert(1, lengthChar);
         }
      }



      int length = buffer.length();

      for(int i = 0; i < length; ++i) {
         char ch = buffer.charAt(i);
         // Each codeword is randomised by its position
         int randomized = ch + (context.getCodewordCount() + 1) * 149 % 255 + 1;
         if (randomized > 255) {
            randomized -= 256;
         }
         char codeword = (char)randomized;
         context.codewords.append(codeword);
      }
   }

}
