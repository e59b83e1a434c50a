/*
 * Models the zero-extended subtract variant that reports overflow but leaves CR0 alone. init
 * stores Rc = 0 and OE = 1 into the temporaries. Each of syntax, image and action then wraps those
 * locations in Immediates and delegates, together with rd and ra, to a new subfze_general. Info
 * builds the bare op from an argument map, and the shortcut descriptor builds the op already
 * wrapped in an instruction.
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

public final class subfzeo extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subfzeo", subfzeo.class, null);
      // The registered names have to match the keys create reads with getArgument, and each entry
      // must be an R for the casts there to succeed.
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      // "#root" links the shortcut, so the same rd and ra can yield the op ready-wrapped in an
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new subfzeo(rd, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subfzeo", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      // The wrapper holds a subfzeo built the usual way, so there is only one body to change.
      return new instruction(new subfzeo(rd, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public subfzeo(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    // The fields and the argument list hold the same objects, so generic code that walks arguments
    // sees what the methods use.
    addArgument("rd", rd);
    addArgument("ra", ra);
  }
  
  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
    // OE = 1 makes the general op set XER_OV from the carries and OR it into XER_SO. Rc = 0 means
    // CR0 is never written.
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
}

  @Override
  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    // init has to run before the Immediates are built, or the general op would read OE and Rc
    // values left by an earlier variant.
    init(tempVars);
    // The mnemonic "subfzeo" is fixed here, and the operand text comes from the general op.
    return String.format("subfzeo %s", new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).text(tempVars));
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
    // Example of overflow: ra = 0x80000000 with XER_CA = 1 leaves rd = 0x80000000 and sets XER_OV
    // and XER_SO. XER_SO stays set for later ops.
    new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).execute(pe, tempVars);
  }
  
  @Override
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
  }
}
