/*
 * Models the lbz operation with operands rd, a SHORT immediate D, and ra. Info builds the bare op,
 * and its "#root" shortcut Info_instruction builds it wrapped in an instruction. init fixes OPCD
 * at 34 and upd_flag_mmu at 0 in the shared temporaries, and syntax, image and action each run
 * init first. Encoding is delegated to sl_general_image and execution to load_general, both of
 * which receive the same operands.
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

public final class lbz extends IsaPrimitive
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lbz", lbz.class, null);

      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);

      // The shortcut gives builders an instruction-wrapped lbz directly.
      addShortcut(new Info_instruction(), "#root");
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd =      (R)         getArgument("rd", args);
      Immediate D =      (Immediate)         getArgument("D", args);
      R ra =      (R)         getArgument("ra", args);

      return new lbz(rd, D, ra);
    
    }
  }
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lbz", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);

    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rd =      (R)         getArgument("rd", args);
      Immediate D =      (Immediate)         getArgument("D", args);
      R ra =      (R)         getArgument("ra", args);

      // The wrapper means executing the result also advances CIA by 4 unless BRANCH ends up set.
      return new instruction(new lbz(rd, D, ra));
    
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final Immediate D;
  public final R ra;

  public lbz(R  rd, Immediate  D, R  ra)
  {
    this.rd = rd;
    this.D = D;
    this.ra = ra;

    addArgument("rd", rd);
    addArgument("D", D);
    addArgument("ra", ra);

  }

  @Override
  public void init( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;


vars.OPCD.access().store(   Data.valueOf( Type.CARD( 6), 34) );// 00100010 = 0x22    
// This flag value of 0, together with OPCD 34, is all that separates lbz from lbzu, which stores
// 35 and 1.
vars.upd_flag_mmu.access().store(   Data.valueOf( TypeDefs.BIT, 0) );

  }

  @Override
  public String syntax( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    init(vars);

    

    // Operands print in the order rd, D, ra, with D as a decimal number placed before ra's text in
    // parentheses.
    return String.format("lbz %s, %d(%s)", rd.text(vars), D.access().load().bigIntegerValue(), ra.text(vars) );

  }

  @Override
  public String image( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    init(vars);
    
    // OPCD is passed as an Immediate built on the temporary's location, so the encoder sees the 34
    // that init has just stored.
    return String.format("%s", new sl_general_image(rd, D, ra, new Immediate( vars.OPCD.access())).image(vars));
   }


  @Override
  public void action( ProcessingElement  procElem,  TemporaryVariables  tempVars  )
  {
    PE pe =(PE) procElem;
    TempVars vars =(TempVars) tempVars;

    // init has to come first because the flag Immediate below is built on upd_flag_mmu, which init
    // sets to 0.
    init(vars);

    // The final argument is a 3-bit CARD constant 1, the same in all four load ops here; only the
    // flag value and the helper class differ between them.
    new load_general(rd, D, ra, new Immediate( vars.upd_flag_mmu.access()),  new Immediate(  Data.valueOf( Type.CARD( 3), 1)  )).execute(pe, vars);
  }

  @Override
  public void decode( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

  }
}
