/*
 * Defines a three-register remainder operation: rd receives rs mod rt, computed as 64-bit LONG
 * values. Before computing, action checks that each operand's upper 32 bits repeat bit 31, and
 * calls Execution.unpredicted when either does not. The operands go through the shared TempVars
 * fields temp64_1, temp64_2 and temp64, so those fields are overwritten on each call. INFO builds
 * the plain object, and its "#root" shortcut builds one wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class dmod_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmod_reg", dmod_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // The shortcut maps the "#root" position to the instruction-wrapped form from
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmod_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmod_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      // This has the same rd/rs/rt arguments as Info, but the result is wrapped in instruction.
      return new instruction(new dmod_reg(rd, rs, rt));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  public dmod_reg(R rd, R rs, R rt)
  {
    // These checks run only with assertions enabled.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // The text order is rd, rs, rt, but the image below encodes the fields as rs, rt, rd.
    return String.format("%s %s, %s, %s",
      "dmod",
        rd.syntax(locals),
        rs.syntax(locals),
        rt.syntax(locals)
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // 6 + 5 + 5 + 5 + 11 = 32 characters, provided each register image fits its 5-character width.
    return String.format("%s%5s%5s%5s%s",
        "000000",
        rs.image(locals),
        rt.image(locals),
        rd.image(locals),
        "00011011110"
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    // Sign-extending bit 31 to WORD gives all zeros or all ones, and bits 63..32 must equal that.
    // So 0xFFFFFFFF_80000000 passes, while 0x00000000_80000000 fails because bit 31 is 1 but the
    // upper half is 0.
    init(tlocals);
    // Operands whose upper 32 bits are not the sign extension of bit 31 give an unpredictable result
    if(
      (
        !Data.signExtend(
          TypeDefs.WORD,
          rs.access(pe__, tlocals).bitField(31,31).load()
          ).equals(
            rs.access(pe__, tlocals).bitField(63,32).load()
          )
          ||
          !Data.signExtend(
            TypeDefs.WORD,
            rt.access(pe__, tlocals).bitField(31,31).load()
          ).equals(
            rt.access(pe__, tlocals).bitField(63,32).load()
          ))
    ){
      // This call is not followed by a return, so whatever unpredicted does, the code after the
      // check is still reached if it returns normally.
      Execution.unpredicted();
    }
    // The operands are cast to LONG and staged in temp64_1 and temp64_2, which are then read back
    // for the remainder; rd is written only after that.
    tlocals.temp64_1.access().store(Data.cast(TypeDefs.LONG,rs.access(pe__, tlocals).load()));
    tlocals.temp64_2.access().store(Data.cast(TypeDefs.LONG,rt.access(pe__, tlocals).load()));
    try {
      tlocals.temp64.access().store(tlocals.temp64_1.access().load().mod(tlocals.temp64_2.access().load()));
    } catch (final ArithmeticException e) {
      // If mod throws ArithmeticException, rd keeps its old value; the return stops the store
      // below.
      Execution.unpredicted();
      return;
    }
    rd.access(pe__, tlocals).store(tlocals.temp64.access().load());
  }
}
