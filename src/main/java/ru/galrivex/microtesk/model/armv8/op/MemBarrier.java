/*
 * Models the memory barrier instructions. Info declares a 4-bit option field imm4 and a 2-bit
 * opc_in. image renders the 32-bit encoding with both fields inserted. action runs the
 * unallocated-encoding operation for opc_in 3, then splits imm4 into a 2-bit domain and a 2-bit
 * types value in the shared temporaries domain_58 and types_58.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Memory Barrier instructions.
 */
public final class MemBarrier extends IsaPrimitive {

  /** Primitive data for the current class. */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "MemBarrier", MemBarrier.class, null);

      addArgument("imm4", Type.CARD(4));

      addArgument("opc_in", Type.CARD(2));
    }

    /**
     * Both arguments are cast to Immediate, so another primitive kind under either name fails
     * here.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm4 = (Immediate) getArgument("imm4", args);

      final Immediate opc_in = (Immediate) getArgument("opc_in", args);

      return new MemBarrier(imm4, opc_in);
    }
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm4;

  public final Immediate opc_in;

  /**
   * The fields are read by image and action, and the same values are registered by name for the
   * base class.
   */
  public MemBarrier(final Immediate imm4, final Immediate opc_in) {

    modifier = Primitive.Modifier.INTERNAL;

    this.imm4 = imm4;
    this.opc_in = opc_in;

    addArgument("imm4", imm4);
    addArgument("opc_in", opc_in);
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // The constant pieces are 20, 1 and 5 characters long, so with a 4-character imm4 and a
    // 2-character opc_in the result is 32 characters. %4s and %2s pad shorter strings with leading
    // spaces.
    return String.format("11010101000000110011%4s1%2s11111", imm4.access().load()
        .toString(), opc_in.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // This check does not guard the steps below, so they still run after the call returns.
    if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      new UnallocatedEncoding().execute(pe, vars);
    }
    // Bits 3..2 of imm4 become the domain and bits 1..0 the types. For example, imm4 = 0b1001
    // gives domain 2 and types 1.
    vars.domain_58.access().store(imm4.access().bitField(3, 2).load());
    vars.types_58.access().store(imm4.access().bitField(1, 0).load());
    // A types value of 0 overrides both fields to 3. For example, imm4 = 0b0100 ends with domain 3
    // and types 3, not domain 1.
    if (imm4.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
      vars.types_58.access().store(Data.valueOf(Type.CARD(2), 3));
      vars.domain_58.access().store(Data.valueOf(Type.CARD(2), 3));
    }
    if (opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 0))
        || opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 1))
        || opc_in.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
    }
  }

  /**
   * Makes no state change; only the cast on tempVars can fail.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

}
