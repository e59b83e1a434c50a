/*
 * Models the zero-extended subtract op with neither the record bit nor the overflow-enable bit
 * set. Each of syntax, image and action first runs init, which stores 0 into the Rc and OE
 * temporaries. It then builds a subfze_general from those two temporaries plus rd and ra, and
 * hands the work to it. Info builds the bare op from an argument map, and a second descriptor
 * builds the same op already wrapped in an instruction.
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

public final class subfze extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subfze", subfze.class, null);
      // The argument names registered here must match the getArgument keys in create. A map entry
      // that is not an R makes the cast there throw ClassCastException.
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      // The shortcut registered under "#root" lets a caller get the op wrapped in an instruction
      // from the same rd and ra pair.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new subfze(rd, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subfze", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      // Info_instruction wraps the bare op instead of copying its logic, so the behavior stays in
      // the one class body.
      return new instruction(new subfze(rd, ra));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public subfze(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    // The operands are kept both as typed fields and in the generic argument list by name, and
    // both refer to the same objects.
    addArgument("rd", rd);
    addArgument("ra", ra);
  }
  
  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    // Both bits are written on every call, not once, because the temporaries object passed in may
    // still hold bits another variant stored, such as OE = 1.
    tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
    tempVars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
}

  @Override
  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    // init must run first, because the Immediates built next wrap the Rc and OE locations and the
    // general op reads them.
    init(tempVars);
    // Only the mnemonic is fixed here; the operand list comes from the general op's text for rd
    // and ra.
    return String.format("subfze %s", new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).text(tempVars));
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
    // Execution is delegated entirely to subfze_general, which reads the bits stored by init and
    // skips the OV/SO and CR0 updates when both are 0.
    new subfze_general(new Immediate(tempVars.Rc.access()), new Immediate(tempVars.OE.access()), rd, ra).execute(pe, tempVars);
  }
  
  @Override
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
  }
}
