/*
 * Models lhzux, an operation over three registers: destination rd and two source registers ra and
 * rb. Info builds it from a named argument map, and Info_instruction, registered as the "#root"
 * shortcut, returns it wrapped in an instruction. init writes the 10-bit constant 311 into the
 * shared XO_10 temporary and 1 into upd_flag_mmu. image then encodes through slx_general_image
 * using XO_10, and action executes through loadx_general using the flag. Since both helpers read
 * temporaries that only init fills, every one of syntax, image and action calls init first.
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

public final class lhzux extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lhzux", lhzux.class, null);
      // The declared order is rd, ra, rb, with all three of type R. create retrieves them by name,
      // so the order here does not affect lookup.
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
     
      return new lhzux(rd, ra, rb);
    }
  }
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lhzux", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      // Wraps a new lhzux in an instruction, which is the path taken when the "#root" shortcut is
      // used.
      return new instruction(new lhzux(rd, ra, rb));
    }
  }
    
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public lhzux(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    
    // The instance registers the same three names, matching the Info declarations.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;
    // XO_10 is a 10-bit field, so 311 fits, since values up to 1023 are representable.
    vars__.XO_10.access().store(Data.valueOf(Type.CARD(10), 311));
    // Sets the flag to 1, and action later forwards it to loadx_general.
    vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);
    // The three register texts are joined by ", " after the mnemonic, so the format has no
    // immediate and no parentheses, unlike lhz.
    return String.format("lhzux %s, %s, %s", 
          rd.text(vars__), 
          ra.text(vars__), 
          rb.text(vars__) );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The encoder receives the XO_10 location rather than a copy taken here, so it sees the 311
    // that init just stored.
    return String.format("%s", 
          new slx_general_image(rd, ra, rb, new Immediate(vars__.XO_10.access())).image(vars__));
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

    // Passes the three registers, the upd_flag_mmu location (1) and a 3-bit constant 2.
    // loadx_general does the work.
    new loadx_general(rd, ra, rb, new Immediate(vars__.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2))).execute(pe__, vars__);
  }
}
