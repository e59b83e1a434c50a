/*
 * Models an in-place add of a 16-bit immediate placed at bit 32: rs = rs + (sign-extended
 * immediate << 32). Info and Info_instruction take only rs and the immediate, because the same
 * register is both source and destination. action first builds the shifted addend in the shared
 * temp64 scratch location, then loads rs, adds the addend and writes the result back to rs.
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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * 64-bit add of the 16-bit immediate shifted left by 32 and sign-extended, in place: rs = rs +
 * (immediate << 32).
 */
public final class dahi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dahi", dahi.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new dahi(rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dahi", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final Immediate immediate = (Immediate) getArgument("immediate", args);
      return new instruction(new dahi(rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate immediate;

  public dahi(final R rs, final Immediate immediate) {
    assert R.INFO.isSupported(rs);
    // This runs only with assertions enabled, and it requires the immediate to have exactly the
    // SHORT type.
    assert TypeDefs.SHORT.equals(immediate.getType());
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
    // The immediate is printed in hexadecimal with a 0x prefix, unlike daddi and daddiu, which
    // print it in decimal.
    return String.format("dahi %s, 0x%x", rs.syntax(vars__), immediate.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // There is only one register field: 6 fixed bits, rs, 5 fixed bits, then the immediate, 6 + 5
    // + 5 + 16 = 32.
    return String.format("000001%5s00110%16s", rs.image(vars__), immediate.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The immediate is sign-extended before the shift, so its sign bit fills bits 63..48. For
    // example, 0x8000 becomes 0xFFFF_FFFF_FFFF_8000 and then 0xFFFF_8000_0000_0000, while 0x0001
    // becomes 0x0000_0001_0000_0000. dati, daui and dbitswap also use temp64, and each writes it
    // before reading it.
    vars__.temp64.access().store(Data.signExtend(TypeDefs.DWORD, immediate.access().load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 32)));
    // rs is loaded after temp64 is written and is then overwritten with the sum, so rs's old value
    // is lost.
    rs.access(pe__, vars__).store(rs.access(pe__, vars__).load().add(vars__.temp64.access().load()));
  }
}
