/*
 * Defines the "addze." form, which stores Rc = 1 and OE = 0 and otherwise follows the same route
 * as addze. syntax, image and action each call init first, then build an addze_general over the Rc
 * and OE temporaries and the rd and ra registers, and delegate to it. Info builds a bare addze_d,
 * and its "#root" shortcut, Info_instruction, builds one wrapped in an instruction. Both builders
 * read the "rd" and "ra" keys from the argument map.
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

public final class addze_d extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addze_d", addze_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);

      // Registers Info_instruction so that a whole instruction can be built from the same rd and
      // ra arguments.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new addze_d(rd, ra);
    }
  }

  private final static class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addze_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      // The wrapped addze_d keeps the same operands, so text, image and action still route through
      // addze_general.
      return new instruction(new addze_d(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addze_d(R rd, R ra) 
  {
    this.rd = rd;
    this.ra = ra;

    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
  }

  /**
   * Rc = 1 makes addze_general set exactly one of CR0_LT, CR0_GT and CR0_EQ from rd, and copy
   * XER_SO into CR0_SO. OE = 0 leaves XER_OV and XER_SO unchanged.
   */
  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The trailing dot in the mnemonic marks the Rc = 1 form and matches the bit that init stores.
    return String.format("addze. %s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The image carries Rc = 1 and OE = 0 in its single-bit fields.
    return String.format("%s", (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).image(tempVars));
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    // init must run before the primitive below is built, since its Immediates read Rc and OE from
    // the temporaries.
    this.init(tempVars);
    (new addze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), this.rd, this.ra)).execute(_pe, tempVars);
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
