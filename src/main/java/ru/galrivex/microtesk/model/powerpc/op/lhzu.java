/*
 * Models lhzu, which takes the same operands and follows the same structure as lhz: a destination
 * register rd, a short immediate D and a base register ra. It differs only in the constants that
 * init writes: OPCD receives 41 and upd_flag_mmu receives 1. Info builds the bare operation from a
 * named argument map, and Info_instruction, registered as the "#root" shortcut, wraps it in an
 * instruction. syntax, image and action each run init before reading those shared temporaries.
 * image then encodes through sl_general_image, and action executes through load_general.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class lhzu extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lhzu", lhzu.class, null);
      // These argument names are the lookup keys used by both create methods below.
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      // The "#root" shortcut uses Info_instruction, so building through it yields an instruction
      // holding an lhzu rather than a bare lhzu.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R)getArgument("ra", args);
     
      return new lhzu(rd, D, ra);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lhzu", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R)getArgument("ra", args);
      // The wrapper receives a freshly built lhzu, and that operation registers its own arguments
      // in its constructor.
      return new instruction(new lhzu(rd, D, ra));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;

  public lhzu(R rd, Immediate D, R ra)
  {
    this.rd = rd;
    this.D = D;
    this.ra = ra;

    
    // The per-instance argument registration mirrors the names declared in Info.
    addArgument("rd", rd);
    addArgument("D", D);
    addArgument("ra", ra);
  }

  public void init(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
    // Writing 41 here overwrites whatever an earlier init stored in the same shared OPCD
    // temporary.
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 41));
    // The flag is 1 here and 0 in lhz. It reaches load_general through action.
    vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // With D holding -4, the text is "lhzu " followed by rd's text, ", -4(" and ra's text, if
    // bigIntegerValue yields the signed value.
    return String.format("lhzu %s, %d(%s)", 
          rd.text(vars__), 
          D.access().load().bigIntegerValue(), 
          ra.text(vars__) );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // OPCD is read through a location wrapper, so init must have run before image is called, as it
    // does on the line above.
    return String.format("%s", 
          new sl_general_image(rd, D, ra, new Immediate(vars__.OPCD.access())).image(vars__));
  }

  public void decode(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    PE pe__ = (PE)procElem;
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // upd_flag_mmu is 1 from init, and the 3-bit constant 2 is the same value that lhz passes.
    // load_general performs the rest.
    new load_general(rd, D, ra, new Immediate(vars__.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2))).execute(pe__, vars__);
  }
}
