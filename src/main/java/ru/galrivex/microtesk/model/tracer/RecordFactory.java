package ru.galrivex.microtesk.model.tracer;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.test.template.ConcreteCall;

/**
 * Makes the tracer's records in the kind chosen by {@link #setRecordType}. The "default" kind
 * writes an instruction as {@code <cpu> IA <address> <image> <text>}, the address and the image
 * in hexadecimal, e.g. {@code 0 IA 0000000000000004 38200005 addi r1, r0, 5}.
 */
public final class RecordFactory {
  public static final String DEFAULT_TYPE = "default";

  private static String recordType = DEFAULT_TYPE;

  private RecordFactory() {}

  public static void setRecordType(final String type) {
    InvariantChecks.checkNotNull(type);
    if (!DEFAULT_TYPE.equals(type)) {
      throw new IllegalArgumentException("Unknown tracer record type: " + type);
    }
    recordType = type;
  }

  public static Record newInstruction(final ConcreteCall call, final int cpu) {
    InvariantChecks.checkNotNull(call);

    final String image = call.getImage();
    final String imageHex =
        String.format("%0" + (image.length() + 3) / 4 + "x", new BigInteger(image, 2));
    return new Record(Record.Kind.INSTRUCT, cpu, String.format(
        "%d IA %016x %s %s", cpu, call.getAddress(), imageHex, call.getText()));
  }
}
