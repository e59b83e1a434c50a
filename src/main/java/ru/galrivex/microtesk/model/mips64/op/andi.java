/*
 * Models AND with a 16-bit immediate: rt receives rs ANDed with the immediate zero-extended to
 * DWORD. Info and its "#root" shortcut Info_instruction build the bare or instruction-wrapped form
 * from the same three named arguments. syntax shows the immediate in hex, and image embeds the
 * immediate's own bit string.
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

public final class andi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andi", andi.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // The immediate must be of type TypeDefs.HWORD, which the constructor asserts.
      addArgument("immediate", TypeDefs.HWORD);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = getArgument("rt", args);
      R rs = getArgument("rs", args);
      Immediate immediate = getArgument("immediate", args);
      return new andi(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "andi", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("immediate", TypeDefs.HWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rt = getArgument("rt", args);
      R rs = getArgument("rs", args);
      Immediate immediate = getArgument("immediate", args);
      return new instruction(new andi(rt, rs, immediate));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public andi(R rt, R rs, Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // This is an exact type match, so an immediate of any other type fails when assertions are
    // enabled.
    assert TypeDefs.HWORD.equals(immediate.getType());
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The hex text comes from bigIntegerValue(false) formatted with %x, so it has no leading
    // zeros; for example, 0x00ff prints as 0xff.
    return String.format("andi %s, %s, 0x%x", rt.syntax(vars), rs.syntax(vars), immediate
        .access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Six prefix bits, rs and rt in five-character slots, and sixteen characters from the
    // immediate's toString make 32 positions, as long as each part fills its width.
    return String.format("001100%5s%5s%16s", rs.image(vars), rt.image(vars), immediate
        .access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Zero extension keeps every bit above the immediate zero. For example, immediate 0x8000
    // clears every rs bit above bit 15 and keeps bit 15 only if rs has it set.
    rt.access(pe, vars).store(
        rs.access(pe, vars).load().and(
            Data.zeroExtend(TypeDefs.DWORD, immediate.access().load())));
  }
}
