/*
 * Declares metadata for reverse_bits_in_byte as a singleton created on first request, with one
 * argument, input_byte_value of type TypeDefs.BYTE, and no shortcut or nested descriptor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class reverse_bits_in_byte extends MetaOperation {
  private static reverse_bits_in_byte instance = null;

  public static reverse_bits_in_byte get() {
    if (null == instance) {
      instance = new reverse_bits_in_byte();
   }

    return instance;
  }

  private reverse_bits_in_byte() {
     // As in sh, the first flag is true and no "#root" shortcut follows.
     super(
       "reverse_bits_in_byte",
       "reverse_bits_in_byte",
       true,
       false,
        false,
        false,
       false,
       false,
       0
    );

    // Uses the two-argument MetaArgument form, so no ArgumentMode is given.
    addArgument(new MetaArgument(
      "input_byte_value",
      TypeDefs.BYTE
    ));

  }

}
