/*
 * Models the zero-extended subtract variant that both reports overflow and records the result in
 * CR0. init stores Rc = 1 and OE = 1 into the temporaries. syntax, image and action each wrap
 * those locations in Immediates and delegate, with rd and ra, to a freshly built subfze_general.
 * Info builds the bare op from an argument map, and the shortcut descriptor returns it wrapped in
 * an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfzeo_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subfzeo_d", subfzeo_d.class, null);
      // Names registered here must match the getArgument keys used in create, and the map values
      // must be R instances for the casts to work.
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      // Under "#root", the shortcut builds the same op from rd and ra but returns it inside an
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new subfzeo_d(rd, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subfzeo_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      // Wrapping rather than re-implementing keeps both descriptors on the one subfzeo_d body.
      return new instruction(new subfzeo_d(rd, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public subfzeo_d(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    // Each operand is kept as a field and registered by the same name, so both views point at one
    // object.
    addArgument("rd", rd);
    addArgument("ra", ra);
  }
  
  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
    // With both bits set, the general op updates XER_OV and XER_SO first and CR0 afterwards. So
    // CR0_SO already includes any overflow this op reported.
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
}

  @Override
  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    // init runs before the wrapped Immediates are built, so the general op sees 1 for both bits
    // and not values left by another variant.
    init(tempVars);
    // "subfzeo." carries both the overflow suffix and the record dot; the operands come from the
    // general op's text.
    return String.format("subfzeo. %s", new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).text(tempVars));
  }
  
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    return String.format("%s", new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).image(tempVars));
  }
  
  @Override
  public void action(final ru.galrivex.microtesk.model.ProcessingElement abstractPE, final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = (PE)abstractPE;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // Example: ra = 0x80000000 and XER_CA = 1 give rd = 0x80000000 with XER_OV = 1, XER_SO = 1,
    // CR0_LT = 1 and CR0_SO = 1.
    new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).execute(pe, tempVars);
  }
  
  @Override
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
  }
}
