/*
 * Models the slw operation on registers ra, rs and rb by routing every request through slw_general
 * with an Rc flag of 0. init stores 0 into the shared Rc temporary, and syntax, image and action
 * each call init first. They then wrap tmp.Rc's location in an Immediate, so slw_general reads the
 * flag from the temporaries. Info builds the bare op from a name-keyed map of three registers, and
 * Info_instruction builds it wrapped in an instruction.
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

/**
 * INFO about primitive slw
 */
public final class slw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slw", slw.class, null);

      // All three operands are R modes, with Info_instruction attached as a shortcut under
      // "#root".
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new slw(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slw", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      // Same register lookup as Info.create, with the op wrapped in an instruction.
      return new instruction(new slw(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new slw.Info();

  public final R ra;
  public final R rs;
  public final R rb;

  /**
   * Registers are kept as public fields and registered under the names Info declares.
   */
  public slw(R ra, R rs, R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  /**
   * Rc lives in the shared temporaries, so a value stored there by another primitive persists
   * until this reset runs.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;

    // Resetting Rc to 0 before each use fixes the flag slw_general sees, whatever an earlier
    // primitive left in it.
    tmp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // The Immediate refers to tmp.Rc's location rather than a copy made here, so it depends on
    // init having run just before.
    return String.format("slw %s", new slw_general(new Immediate(tmp.Rc.access()), ra, rs, rb).text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // The encoding comes entirely from slw_general built with the Rc flag at 0.
    return String.format("%s", new slw_general(new Immediate(tmp.Rc.access()), ra, rs, rb).image(tmp));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars tmp = (TempVars) tempVars;
    init(tmp);
    // Execution delegates to a fresh slw_general on the same PE and temporaries, with Rc reset to
    // 0 by the init call above.
    new slw_general(new Immediate(tmp.Rc.access()), ra, rs, rb).execute(pe, tmp);

  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars tmp = (TempVars) tempVars;
  }

}
