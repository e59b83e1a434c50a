/*
 * Expands a store to a delta-relative location into two steps: an auipc on rt with the delta's
 * upper part, then a sw that stores rd at base rt with the delta's low 12 bits. init lets the
 * delta operand prepare its temporaries, and syntax, image and action each call it first. The
 * encoding is the two sub-encodings concatenated, auipc first, and action executes them as two
 * instructions in the same order.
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

/** Defines sw_global ISA primitive.
 */

public final class sw_global extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sw_global", sw_global.class, null);

      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = 
        (X) getArgument("rd", args);

      final IsaPrimitive delta = 
        getArgument("delta", args);

      final X rt = 
        (X) getArgument("rt", args);

      return new sw_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;
  public final X rt;

  public sw_global(final X rd, final IsaPrimitive delta, final X rt)
  {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    delta.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("sw %s, %s, %s",
      rd.text(vars), delta.text(vars), rt.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The upper immediate adds bit 11 of the delta because sw sign-extends bits 11..0. When bit 11
    // is set the low part counts negative (0x800 becomes -2048), so the upper part is raised by
    // one to make up for it.
    return String.format("%s%s",
      new auipc(rt, new Immediate(vars.tmp_delta.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_delta.access().bitField(11,11).load())))).image(vars), new sw(rd, rt, new Immediate(vars.tmp_delta.access().bitField(11,0))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // auipc must run before sw, since sw takes rt as its base; rt is overwritten in the process.
    init(vars);
    (new instruction(new auipc(rt, new Immediate(delta.access(pe, vars).bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, vars).bitField(11,11).load())))))).execute(pe, vars);
    (new instruction(new sw(rd, rt, new Immediate(delta.access(pe, vars).bitField(11,0))))).execute(pe, vars);
  }
}
