/*
 * Defines the "addzeo." form, which sets both option bits, Rc = 1 and OE = 1, before delegating to
 * addze_general. Each entry point calls init and then builds the general primitive from the Rc and
 * OE temporaries and the rd and ra registers. Info creates a bare addzeo_d, and Info_instruction,
 * registered as its "#root" shortcut, creates one wrapped in an instruction; both read the "rd"
 * and "ra" arguments.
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

public final class addzeo_d extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addzeo_d", addzeo_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);

      // Registers the builder that produces a whole instruction from the same two register
      // arguments.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new addzeo_d(rd, ra);
    }
  }

  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addzeo_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      // The wrapped operation still routes text, image and execution through addze_general.
      return new instruction(new addzeo_d(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addzeo_d(R rd, R ra) 
  {
    this.rd = rd;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
  }

  /**
   * With both bits 1, addze_general updates XER_OV and XER_SO first and then sets CR0 from rd. As
   * a result, CR0_SO already reflects any overflow produced by this add.
   */
  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The mnemonic carries both the "o" suffix and the trailing dot, matching the two bits set by
    // init.
    return String.format("addzeo. %s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // Both single-bit fields of the image, OE and Rc, hold 1 for this variant.
    return String.format("%s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).image(tempVars));
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    // init runs before the primitive is built so that its Immediates see this variant's Rc and OE
    // values.
    this.init(tempVars);
    (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).execute(_pe, tempVars);
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
