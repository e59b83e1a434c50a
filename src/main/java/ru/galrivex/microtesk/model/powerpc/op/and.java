/*
 * Defines the "and" form with Rc = 0, taking three registers in the order ra, rs, rb. init stores
 * Rc into a shared temporary, and syntax, image and action then build an and_general from an
 * Immediate over that temporary plus the three registers, and delegate to it. Info builds a bare
 * operation, and its "#root" shortcut, Info_instruction, builds one wrapped in an instruction.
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

public final class and extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "and", and.class, null);

      // The declaration order ra, rs, rb matches the order in which create reads the arguments and
      // the constructor's parameters.
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);

      return new and(ra, rs, rb);
    }
  }

  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "and", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      R rb = (R) getArgument("rb", args);

      // The wrapper receives the same three registers in the same order.
      return new instruction(new and(ra, rs, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public and(R ra, R rs, R rb) 
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;

    this.addArgument("ra", ra);
    this.addArgument("rs", rs);
    this.addArgument("rb", rb);
  }

  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    // Only Rc is set here; no OE bit is stored or passed on for this operation.
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The argument order ra, rs, rb must match and_general's constructor, which comes right after
    // the Rc Immediate.
    return String.format("and %s", (new and_general(new Immediate(tempVars.Rc.access()), this.ra, this.rs, this.rb)).text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The image is taken whole from and_general, with the Rc value that init has just stored.
    return String.format("%s", (new and_general(new Immediate(tempVars.Rc.access()), this.ra, this.rs, this.rb)).image(tempVars));
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    // init has to precede building and_general, since its first argument is an Immediate over the
    // Rc temporary.
    this.init(tempVars);
    (new and_general(new Immediate(tempVars.Rc.access()), this.ra, this.rs, this.rb)).execute(_pe, tempVars);
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
