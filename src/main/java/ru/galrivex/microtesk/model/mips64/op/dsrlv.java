/*
 * Models the MIPS64 dsrlv instruction, which shifts rt right by an amount taken from register rs
 * and writes rd. Info, published as INFO, declares three register-mode operands and registers
 * Info_instruction under "#root" for the instruction-wrapped form. Syntax, image and action all
 * work from the stored rd, rt and rs after a no-op init. The class differs from dsrav in its
 * function code and in how the shifted value is filled.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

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
 * 64-bit logical right shift of rt by the low six bits of rs.
 */
public final class dsrlv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dsrlv", dsrlv.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      return new dsrlv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dsrlv", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new dsrlv(rd, rt, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;
  public final R rs;

  /**
   * The operands are stored in the order rd, rt, rs, which matches the assembly text. Only image
   * reorders them.
   */
  public dsrlv(final R rd, final R rt, final R rs) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("dsrlv %s, %s, %s", rd.syntax(vars__), rt.syntax(vars__), rs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The fields are as in dsrav: a zero opcode, then rs, rt and rd, then eleven fixed bits. Only
    // the last bit differs from dsrav's encoding.
    return String.format("000000%5s%5s%5s00000010110", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  /**
   * Bits 5..0 of rs give the shift. So rs = 70 shifts by 6, and rs = 64 shifts by 0, leaving rd
   * equal to rt. The count is zero-extended to DWORD to match rt. Because rt is not cast to LONG,
   * zeros come in from the left, which is what separates this from dsrav. Both sources are loaded
   * before rd is stored.
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    rd.access(pe__, vars__).store(rt.access(pe__, vars__).load().shiftRight(Data.zeroExtend(TypeDefs.DWORD, rs.access(pe__, vars__).bitField(5, 0).load())));
  }
}
