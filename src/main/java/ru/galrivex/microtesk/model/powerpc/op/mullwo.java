/*
 * Defines the multiply form with overflow enabled and CR0 recording off, carried out entirely by
 * delegation to mullw_general. init writes Rc=0 and OE=1 into the shared TempVars; syntax, image
 * and action each call it, then build a fresh mullw_general whose two flag immediates are created
 * from those TempVars locations, so init has to come before that build. Info builds a bare mullwo,
 * while Info_instruction, registered as a shortcut under "#root", builds the same operation
 * wrapped in an instruction.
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
public final class mullwo extends IsaPrimitive
{
  /**
   * Takes the same three register arguments as Info, but create returns an instruction wrapping a
   * new mullwo, so the operation can be used as a top-level instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mullwo", instruction.class, null);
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
      return new instruction(new mullwo(rd, ra, rb));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mullwo", mullwo.class, null);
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
      return new mullwo(rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final R rb;

  public mullwo(R rd, R ra, R rb)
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
    // Rc=0 makes mullw_general leave CR0 untouched, and OE=1 makes it compute XER_OV and fold that
    // into XER_SO.
    tv.Rc.access().store(
        Data.valueOf(TypeDefs.BIT, 0));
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
    // Prefixes the mnemonic to mullw_general's operand text, which lists rd, ra and rb separated
    // by commas.
    return String.format("mullwo %s", new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb).text(tv));
  }

  @Override
  public String image(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // Adds no fields of its own: the encoding is exactly mullw_general's, including the Rc and OE
    // bits set by init.
    return String.format("%s", new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb).image(tv));
  }

  @Override
  public void action(ProcessingElement __pe, TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = (PE) __pe;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // Must precede the construction below, because the Immediates are read through tv.Rc and
    // tv.OE; without it they would carry whatever flag values an earlier primitive stored there.
    init(tv);
    (new mullw_general(new Immediate(tv.Rc.access()), new Immediate(tv.OE.access()), rd, ra, rb)).execute(pe, tv);
  }

  /**
   * Empty: this form has no fields of its own to decode.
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
