/*
 * Defines the multiply form with both overflow checking and CR0 recording enabled, again
 * implemented by delegation to mullw_general. init writes Rc=1 and OE=1 into the shared TempVars,
 * and syntax, image and action each call it before building a fresh mullw_general whose flag
 * immediates come from those TempVars locations. The only differences from mullwo are the Rc value
 * and the trailing dot in the mnemonic. Info builds a bare mullwo_d, and Info_instruction,
 * registered under "#root", wraps one in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

@SuppressWarnings("unused")
public final class mullwo_d extends IsaPrimitive
{
  /**
   * Same arguments as Info, but create wraps the new mullwo_d in an instruction so it can appear
   * at the top level.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mullwo_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> __arguments)
    {
      final R rd = (R) getArgument("rd", __arguments);
      final R ra = (R) getArgument("ra", __arguments);
      final R rb = (R) getArgument("rb", __arguments);
      return new instruction(new mullwo_d(rd, ra, rb));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mullwo_d", mullwo_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> __arguments)
    {
      final R rd = (R) getArgument("rd", __arguments);
      final R ra = (R) getArgument("ra", __arguments);
      final R rb = (R) getArgument("rb", __arguments);
      return new mullwo_d(rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final R rb;

  public mullwo_d(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // With Rc=1 mullw_general sets CR0 from the signed 32-bit result in rd and copies XER_SO into
    // CR0_SO after OE=1 has updated it.
    tv.Rc.access().store(
        Data.valueOf(TypeDefs.BIT, 1));
    tv.OE.access().store(
        Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // The dot after the mnemonic marks the CR0-recording form; the operands come from
    // mullw_general as rd, ra, rb.
    return String.format("mullwo. %s", new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb).text(tv));
  }

  @Override
  public String image(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // The image differs from mullwo's only in the Rc bit, which init sets to 1.
    return String.format("%s", new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb).image(tv));
  }

  @Override
  public void action(ProcessingElement __pe, TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = (PE) __pe;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // init has to run first, since both flag Immediates read tv.Rc and tv.OE; skipping it would
    // leave stale values from an earlier primitive.
    init(tv);
    (new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb)).execute(pe, tv);
  }

  /**
   * Empty: nothing is decoded for this form.
   */
  @Override
  public void decode(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
  }
}
