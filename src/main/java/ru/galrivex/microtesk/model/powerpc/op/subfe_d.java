/*
 * Binds the "subfe." form to subfe_general, with Rc fixed at 1 and OE at 0, and lets that
 * operation produce the text, the binary image and the execution. init stores these bits in the
 * shared Rc and OE temporaries. syntax, image and action always call init before wrapping those
 * temporaries as Immediate operands, so subfe_general gets this form's bits rather than leftovers.
 * Info creates the bare operation, and its "#root" shortcut creates the same operation inside an
 * instruction.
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

public final class subfe_d extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "subfe_d", subfe_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      // The shortcut lets "subfe_d" be chosen directly as an instruction from a "#root" context.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new subfe_d(rd, ra, rb);
    }
  }

  /**
   * Takes the same three register operands as Info; create wraps the new subfe_d in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "subfe_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new instruction(new subfe_d(rd, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public subfe_d(final R rd, final R ra, final R rb) 
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;
     
    // Only Rc differs from the plain "subfe" form; both forms keep OE at 0.
    tvars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tvars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

    init(tvars);
    // The dotted mnemonic goes with the Rc value of 1 set by init, and the operands come from
    // subfe_general.
    return String.format("subfe. %s",
        (new subfe_general(
            new Immediate(tvars.Rc.access()),
            new Immediate(tvars.OE.access()),
            rd, ra, rb
        )).text(tvars)
    );
  }

  @Override
  public String image(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

    init(tvars);
    // The image is subfe_general's own, which includes the Rc and OE bits read from the
    // temporaries.
    return String.format("%s",
        (new subfe_general(
            new Immediate(tvars.Rc.access()),
            new Immediate(tvars.OE.access()),
            rd, ra, rb
        )).image(tvars)
    );
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tvars)
  {
    final PE pe = (PE) _pe;
    final TempVars tvars = (TempVars) _tvars;

    // Calling init before building subfe_general makes sure it reads Rc 1 and OE 0 when it
    // executes.
    init(tvars);
    (new subfe_general(
        new Immediate(tvars.Rc.access()),
        new Immediate(tvars.OE.access()),
        rd, ra, rb
    )).execute(pe, tvars);
  }

  public void decode(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

  }
}
