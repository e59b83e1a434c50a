/*
 * Defines the addze variant with both option bits cleared. init writes Rc = 0 and OE = 0 into
 * shared temporaries, and the rd and ra registers plus those two bits are then handed to
 * addze_general for text, binary image and execution. Info describes the operation by its two
 * register arguments and registers Info_instruction under "#root", whose create wraps a new addze
 * in an instruction. Every entry point calls init before building the general primitive, because
 * that primitive's Immediates are built over the Rc and OE temporaries.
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

public final class addze extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The argument names declared below are the keys that create later reads back from the map,
      // so the two lists must stay in step.
      super(IsaPrimitiveKind.OP, "addze", addze.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);

      // This shortcut lets the operation be built straight into a whole instruction;
      // Info_instruction's create does the wrapping.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new addze(rd, ra);
    }
  }

  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addze", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new instruction(new addze(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addze(R rd, R ra) 
  {
    this.rd = rd;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
  }

  /**
   * With both bits 0, addze_general skips its XER overflow branch and its CR0 branch, so only rd
   * and XER_CA change.
   */
  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // Only the mnemonic is added here; the operand text comes from the general primitive built
    // over the same rd and ra.
    return String.format("addze %s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The whole binary image comes from addze_general, so its Rc and OE bits are the zeros that
    // init has just stored.
    return String.format("%s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).image(tempVars));
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    // init has to run first; otherwise the Immediates would see whatever Rc and OE an earlier
    // operation left in the temporaries.
    this.init(tempVars);
    (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).execute(_pe, tempVars);
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
