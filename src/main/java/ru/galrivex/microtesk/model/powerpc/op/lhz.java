/*
 * Models the lhz operation with a destination register rd, a short immediate D and a base register
 * ra. The nested Info builds an lhz from a named argument map. Info_instruction builds the same
 * operation wrapped in an instruction and is reached through the "#root" shortcut. Each of syntax,
 * image and action first calls init, which writes the constant 40 into the shared OPCD temporary
 * and 0 into upd_flag_mmu. syntax then formats assembler text, image hands OPCD to
 * sl_general_image, and action hands upd_flag_mmu to load_general.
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

public final class lhz extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lhz", lhz.class, null);
      // The names registered here are the keys create later passes to getArgument, so renaming one
      // requires renaming the other.
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      // Registers Info_instruction under the name "#root", giving a second builder for the same
      // arguments that returns the operation wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each looked-up argument is cast to R or Immediate, so a map entry of another primitive
      // type fails here with a ClassCastException.
      final R rd = (R)getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R)getArgument("ra", args);
     
      return new lhz(rd, D, ra);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lhz", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R)getArgument("ra", args);
      return new instruction(new lhz(rd, D, ra));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;

  public lhz(R rd, Immediate D, R ra)
  {
    this.rd = rd;
    this.D = D;
    this.ra = ra;

    
    // Arguments are also registered on the instance, under the same names and in the same order
    // that Info declared.
    addArgument("rd", rd);
    addArgument("D", D);
    addArgument("ra", ra);
  }

  public void init(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
    // The values go into the shared TempVars rather than into fields of this object, so OPCD and
    // upd_flag_mmu hold whatever the last init call wrote.
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 40));
    vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // With D holding 8, the result is "lhz ", then rd's text, then ", 8(", then ra's text and ")".
    return String.format("lhz %s, %d(%s)", 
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

    // The Immediate wraps the OPCD location that init filled just above, so the encoder sees 40
    // only because init ran first.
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

    // Passes the upd_flag_mmu location, which init set to 0, and a 3-bit constant 2. load_general
    // performs the whole execution.
    new load_general(rd, D, ra, new Immediate(vars__.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2))).execute(pe__, vars__);
  }
}
