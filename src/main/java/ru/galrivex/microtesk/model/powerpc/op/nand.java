/*
 * Defines the nand operation with CR0 recording off by delegating to nand_general. init writes
 * Rc=0 into the shared TempVars, and syntax, image and action each call it, then build a fresh
 * nand_general whose first argument is an Immediate created from tv.Rc, followed by ra, rs and rb
 * in that order. Info builds a bare nand, while Info_instruction, registered as a shortcut under
 * "#root", builds the same operation wrapped in an instruction. No overflow flag is passed here,
 * only Rc.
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
public final class nand extends IsaPrimitive
{
  /**
   * Same three register arguments as Info, but create returns an instruction wrapping a new nand
   * for use at the top level.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "nand", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> __arguments)
    {
      final R ra = (R) getArgument("ra", __arguments);
      final R rs = (R) getArgument("rs", __arguments);
      final R rb = (R) getArgument("rb", __arguments);
      return new instruction(new nand(ra, rs, rb));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "nand", nand.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> __arguments)
    {
      final R ra = (R) getArgument("ra", __arguments);
      final R rs = (R) getArgument("rs", __arguments);
      final R rb = (R) getArgument("rb", __arguments);
      return new nand(ra, rs, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final R rb;

  public nand(R ra, R rs, R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // Only Rc is set; nand_general receives no OE argument.
    tv.Rc.access().store(
        Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // Prefixes the mnemonic to the operand text produced by nand_general for ra, rs and rb.
    return String.format("nand %s", new nand_general(new Immediate(tv.Rc.access()), ra, rs, rb).text(tv));
  }

  @Override
  public String image(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // The encoding comes wholly from nand_general, with the Rc bit taken from tv.Rc as set by
    // init.
    return String.format("%s", new nand_general(new Immediate(tv.Rc.access()), ra, rs, rb).image(tv));
  }

  @Override
  public void action(ProcessingElement __pe, TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = (PE) __pe;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // init has to run before the construction below, because the Rc Immediate is read through
    // tv.Rc; otherwise it would see a flag left by an earlier primitive.
    init(tv);
    (new nand_general(new Immediate(tv.Rc.access()), ra, rs, rb)).execute(pe, tv);
  }

  /**
   * Empty: this form decodes no fields of its own.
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
