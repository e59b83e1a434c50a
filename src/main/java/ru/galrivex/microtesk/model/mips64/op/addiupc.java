/*
 * Models the PC-relative add: the two Info factories build an addiupc from an rs register and a
 * 19-bit immediate, either bare or wrapped in an instruction. syntax and image call init, which
 * prepares nothing, and then format the operands. action reads CIA from the PE and writes the
 * computed address to rs.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * PC-relative address: rs = CIA + the 19-bit immediate shifted left by 2 and sign-extended.
 */
public final class addiupc extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "addiupc", addiupc.class, null);
      addArgument("rs", R.INFO);
      // The immediate is declared as CARD(19), matching the 19-bit field of the image and the
      // constructor's assert.
      addArgument("immediate", Type.CARD(19));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new addiupc(rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "addiupc", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", Type.CARD(19));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new addiupc(rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate immediate;

  public addiupc(final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rs);
    // Checked only with assertions enabled. Otherwise an immediate of another type is not rejected
    // here.
    assert Type.CARD(19).equals(immediate.getType());
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("addiupc %s, %d", rs.syntax(vars__), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Opcode 111011, rs, two zero bits, then the 19-bit immediate: 6 + 5 + 2 + 19 = 32 bits. %19s
    // pads a short string with spaces, not zeros.
    return String.format("111011%5s00%19s", rs.image(vars__), immediate.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The immediate is sign-extended to 64 bits from bit 18 and then shifted left by 2, so it
    // counts 4-byte steps. Immediate 3 gives CIA + 12, and a value with bit 18 set gives an
    // address below CIA. The add is 64-bit with no overflow check.
    rs.access(pe__, vars__).store(pe__.CIA.access().load().add(Data.signExtend(TypeDefs.DWORD, immediate.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2))));
  }
}
