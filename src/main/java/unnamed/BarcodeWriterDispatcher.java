/*
 * Picks a concrete barcode encoder from the requested format and hands the whole encode call to
 * it, so callers use one entry point for every supported format.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;

public final class BarcodeWriterDispatcher implements BarcodeWriter {

  @Override
  public EncodedBitMatrix encode(String contents,
                   BarcodeType format,
                   int width,
                   int height,
                   Map<EncodingHint,?> hints) throws WriterException {
    // A new encoder is created on every call, and no instance is kept between calls.
    BarcodeWriter writer;
    // selects the writer by the format's ordinal
    switch (format.ordinal()) {
      case 0:
        writer = new AztecEncoder();
        break;
      case 1:
        writer = new CodabarEncoder();
        break;
      case 2:
        writer = new Code39Encoder();
        break;
      case 3:
        writer = new Code93Encoder();
        break;
      case 4:
        writer = new Code128Encoder();
        break;
      case 5:
        writer = new DataMatrixEncoder();
        break;
      case 6:
        writer = new Ean8Encoder();
        break;
      case 7:
        writer = new Ean13Encoder();
        break;
      case 8:
        writer = new ItfEncoder();
        break;
      case 10:
        writer = new Pdf417Encoder();
        break;
      case 11:
        writer = new QrCodeEncoder();
        break;
      case 14:
        writer = new UpcAEncoder();
        break;
      case 15:
        writer = new UpcEEncoder();
        break;
      // Ordinals 9, 12, 13 and any above 15 have no encoder here and fail with
      // IllegalArgumentException naming the format. Reordering the enum would change which encoder
      // each format gets.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    
    // Passes the same arguments on unchanged, and any WriterException from the encoder reaches the
    // caller.
    return writer.encode(contents, format, width, height, hints);
  }

}
