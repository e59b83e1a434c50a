/*
 * Expands a global store pseudo-operation into two real instructions. An auipc loads into rt the
 * upper part of delta. An sd then stores rd at rt plus the low 12 bits of delta. rt is overwritten
 * in the process. image and action build the same pair, and each first calls init so delta is
 * prepared.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sd_global extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sd_global", sd_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      IsaPrimitive delta = getArgument("delta", args);
      X rt = (X)getArgument("rt", args);
      return new sd_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new sd_global.Info();
  public final X rd;
  public final IsaPrimitive delta;
  public final X rt;

  public sd_global(X rd, IsaPrimitive delta, X rt)
  {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;
    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  /**
   * Delegates to delta's init. image then reads vars.tmp_delta, so init must run before that read.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    this.delta.init(vars);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("sd %s, %s, %s", new Object[] { this.rd.text(vars), this.delta.text(vars), this.rt.text(vars) });
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // Bit 11 of delta is added to the upper 20 bits because sd sign-extends the low 12. For delta
    // = 0x800, upper = 0x1 and low = 0x800 (-0x800), and 0x1000 - 0x800 = 0x800.
    return String.format("%s%s", new Object[] { new auipc(this.rt, new Immediate(vars.tmp_delta.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_delta.access().bitField(11, 11).load())))).image(vars), new sd(this.rd, this.rt, new Immediate(vars.tmp_delta.access().bitField(11, 0))).image(vars) });
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // Runs auipc first so rt holds the base before the sd below uses it as rs1.
    new instruction(new auipc(this.rt, new Immediate(this.delta.access(pe, vars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), this.delta.access(pe, vars).bitField(11, 11).load()))))).execute(pe, vars);
    // Passes delta's low 12 bits as the sd immediate; action re-reads delta through access instead
    // of through tmp_delta.
    new instruction(new sd(this.rd, this.rt, new Immediate(this.delta.access(pe, vars).bitField(11, 0)))).execute(pe, vars);
  }
}
