/*
 * Models signed addition of register rs and the immediate imm, whose type is TypeDefs.SHORT, with
 * the result going to rt. Info declares rt, rs and imm, and create fetches them by name for the
 * constructor. syntax prints the immediate as a decimal number and image appends its loaded text
 * after the register fields. action reuses the 33-bit overflow test of ADD through vars.temp.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Signed addition of the sign-extended immediate; an overflow raises IntegerOverflow and leaves rt
 * unchanged.
 */
public final class ADDI extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADDI", ADDI.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      // The immediate is described by a data type rather than by a primitive's INFO, so create
      // receives it as an Immediate.
      addArgument("imm", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final R rs = getArgument("rs", args);
      final Immediate imm = getArgument("imm", args);
      return new ADDI(rt, rs, imm);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate imm;

  public ADDI(final R rt, final R rs, final Immediate imm)
  {
    this.rt = rt;
    this.rs = rs;
    this.imm = imm;

    addArgument("rt", rt);
    addArgument("rs", rs);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("ADDI %s, %s, %d", rt.text(vars), rs.text(vars), imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The register fields appear as rs then rt, the reverse of syntax, and the immediate's
    // toString text ends the string.
    return String.format("001000%s%s%s", rs.image(vars), rt.image(vars), imm.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Taken in 33 bits: a carry into bit 32 that differs from bit 31 is an overflow.
    vars.temp.access().store(
        Data.signExtend(Type.INT(33), rs.access(pe, vars).load()).add(Data.signExtend(Type.INT(33), imm.access().load())));
    // Example: rs 0 and imm -1 give a 33-bit -1 whose bits 32 and 31 are both 1, so rt receives
    // 0xFFFFFFFF; rs 0x7FFFFFF0 and imm 16 give 0x080000000, where the bits differ and rt is left
    // unwritten.
    if (!vars.temp.access().bitField(32, 32).load().equals(vars.temp.access().bitField(31, 31).load()))
      Execution.exception("IntegerOverflow");
    else
      rt.access(pe, vars).store(vars.temp.access().bitField(31, 0).load());
  }
}
