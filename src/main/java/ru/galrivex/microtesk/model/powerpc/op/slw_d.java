/*
 * Models the record form of the word shift-left: init stores 1 into the shared temporary Rc, then
 * syntax, image and action each build a slw_general from that Rc and the same three registers and
 * hand the work to it. The nested Info describes the operation with three R arguments. It can
 * create a bare slw_d, or, through its shortcut, one already wrapped in an instruction. Every
 * entry point calls init before it builds slw_general, so the Rc flag that slw_general sees is
 * set.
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

public final class slw_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slw_d", slw_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // Registers Info_instruction under the "#root" name, so the same ra, rs and rb arguments can
      // yield an instruction around slw_d instead of a bare slw_d.
      addShortcut(new Info_instruction(), new String[]
        {
          "#root"
        });
    }

    /**
     * Looks up each argument by the name used in the constructor and casts it to R; an argument of
     * another kind makes the cast throw ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      return new slw_d(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slw_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      // Builds the same slw_d as Info.create but returns it inside an instruction.
      return new instruction(new slw_d(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final R rb;

  public slw_d(R ra, R rs, R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    // Rc = 1 makes slw_general take its CR0-updating branch after the shift.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // Only the dotted mnemonic is fixed here; the operand text comes from slw_general, so the
    // operand order is defined there alone.
    return String.format("slw. %s", (new slw_general(new Immediate(vars.Rc.access()), ra
      , rs, rb)).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    return String.format("%s", (new slw_general(new Immediate(vars.Rc.access()), ra
      , rs, rb)).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // init must run before the construction below, because the Immediate is built from the Rc
    // location that init has just set.
    init(vars);
    (new slw_general(new Immediate(vars.Rc.access()), ra, rs, rb)).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
