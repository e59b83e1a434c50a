/*
 * Models lbzux with three operands: rd, ra and rb. Its init stores XO_10 = 119 and upd_flag_mmu =
 * 1, and it writes no OPCD. The encoding is therefore built by slx_general_image from XO_10, and
 * execution goes through loadx_general. Info creates the bare op, and the "#root" shortcut
 * Info_instruction creates it inside an instruction. syntax, image and action each call init
 * before using the shared temporaries.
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

public final class lbzux extends IsaPrimitive
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lbzux", lbzux.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

      // Through this shortcut, builders get an instruction-wrapped lbzux in one step.
      addShortcut(new Info_instruction(), "#root");
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd =      (R)         getArgument("rd", args);
      R ra =      (R)         getArgument("ra", args);
      R rb =      (R)         getArgument("rb", args);

      return new lbzux(rd, ra, rb);
    
    }
  }
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lbzux", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);

    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd =      (R)         getArgument("rd", args);
      R ra =      (R)         getArgument("ra", args);
      R rb =      (R)         getArgument("rb", args);

      // The wrapper steps CIA by 4 after the load unless BRANCH was set during it.
      return new instruction(new lbzux(rd, ra, rb));
    
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public lbzux(R  rd, R  ra, R  rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);

  }

  @Override
  public void init( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;


  // Value 119 goes into XO_10, not OPCD; lbzx uses 87 here and differs otherwise only in the flag.
  vars.XO_10.access().store(   Data.valueOf( Type.CARD( 10), 119) );    
vars.upd_flag_mmu.access().store(   Data.valueOf( TypeDefs.BIT, 1) );

  }

  @Override
  public String syntax( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    init(vars);

   

    // All three operands print as register text separated by commas; there is no immediate to
    // format.
    return String.format("lbzux %s, %s, %s", rd.text(vars), ra.text(vars), rb.text(vars) );

  }

  @Override
  public String image( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    init(vars);
    
    // XO_10 is wrapped as an Immediate over the temporary, so the encoder sees the 119 that init
    // has just stored.
    return String.format("%s", new slx_general_image(rd, ra, rb, new Immediate( vars.XO_10.access())).image(vars));
   }


  @Override
  public void action( ProcessingElement  procElem,  TemporaryVariables  tempVars  )
  {
    PE pe =(PE) procElem;
    TempVars vars =(TempVars) tempVars;

    // Skipping init would leave upd_flag_mmu with whatever value the previous primitive stored,
    // and that value would reach loadx_general through the Immediate below.
    init(vars);

    // Operands are passed in the order rd, ra, rb, followed by the flag (1 here) and the shared
    // CARD(3) constant 1.
    new loadx_general(rd, ra, rb, new Immediate( vars.upd_flag_mmu.access()),  new Immediate(  Data.valueOf( Type.CARD( 3), 1)  )).execute(pe, vars);
  }

  @Override
  public void decode( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

  }
}
