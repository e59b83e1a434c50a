/*
 * Defines the addzeo variant, which stores Rc = 0 and OE = 1 and delegates all real work to
 * addze_general. syntax, image and action each call init, then build an addze_general from the Rc
 * and OE temporaries and the rd and ra operands. Info builds a bare addzeo from the "rd" and "ra"
 * arguments, and its "#root" shortcut, Info_instruction, builds the same operation wrapped in an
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

public final class addzeo extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addzeo", addzeo.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);

      // The shortcut gives a second builder that yields a whole instruction instead of a bare
      // operation.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new addzeo(rd, ra);
    }
  }

  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addzeo", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      // The wrapper holds the new addzeo, so its behaviour stays the one defined below.
      return new instruction(new addzeo(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addzeo(R rd, R ra) 
  {
    this.rd = rd;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
  }

  /**
   * OE = 1 makes addze_general compute XER_OV from the sum and OR it into XER_SO. Rc = 0 leaves
   * every CR0 field untouched.
   */
  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The "o" suffix in the mnemonic matches the OE bit that init has just set.
    return String.format("addzeo %s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // Only the OE field of the image differs from plain addze; it holds 1.
    return String.format("%s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).image(tempVars));
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    // Calling init first is required because the Immediates passed here are built over the Rc and
    // OE temporaries.
    this.init(tempVars);
    (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).execute(_pe, tempVars);
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
