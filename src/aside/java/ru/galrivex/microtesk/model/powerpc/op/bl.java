/*
 * Models an operation with one 24-bit unsigned argument LI. It sets the temporary bits LK to 1 and
 * AA to 0, then passes LI and those two bits to a new branch_general, which produces the assembly
 * text and binary image and performs execution. The nested Info builds instances from a map of
 * named arguments. Its shortcut lets the same arguments build an instruction that wraps this
 * operation in one step. Each entry point stores the bits first, because branch_general reads them
 * back from the shared temporary variables.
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

public final class bl extends IsaPrimitive 
{
  private final static class Info extends IsaPrimitiveInfoAnd
  { Info()
    { super(IsaPrimitiveKind.OP,"bl",bl.class,null);
      // Declared as CARD(24) so the argument type matches what the constructor asserts.
      addArgument("LI",Type.CARD(24));
      // Registers Info_instruction under the "#root" key, so the same LI argument can yield a
      // wrapping instruction directly rather than a bare bl.
      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    public IsaPrimitive create( Map<String,IsaPrimitive> args ) 
    { Immediate LI = (Immediate) getArgument("LI",args);
      return new bl(LI);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  { Info_instruction()
    { super(IsaPrimitiveKind.OP,"bl",instruction.class,null);
      addArgument("LI",Type.CARD(24));
    }

    public IsaPrimitive create( Map<String,IsaPrimitive> args ) 
    { Immediate LI = (Immediate) getArgument("LI",args);
      return new instruction(new bl(LI));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate LI;

  public bl
  ( Immediate LI
  )
  { assert Type.CARD(24).equals(LI.getType());
    this.LI = LI;
    addArgument("LI",LI);
  }

  /**
   * Stores LK=1 and AA=0. Syntax, image and action each call this before reading the bits, so the
   * result never depends on which of them ran earlier.
   */
  public void init( TemporaryVariables tempVars )
  { TempVars vars = (TempVars) tempVars;
    vars.LK.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars.AA.access().store(Data.valueOf(TypeDefs.BIT,0));
  }

  @Override
  public String syntax( TemporaryVariables tempVars )
  { TempVars vars = (TempVars) tempVars;
    init(vars);
    // Everything after the mnemonic comes from branch_general, built with the freshly stored LK
    // and AA plus LI.
    return String.format("bl %s"
			        	,new branch_general
			        	 (new Immediate(vars.LK.access()),new Immediate(vars.AA.access()),LI)
			        	 .syntax(vars)
                        );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  { TempVars vars = (TempVars) tempVars;
    init(vars);
    // The format adds nothing; the image is exactly what branch_general produces for the same
    // three operands.
    return String.format("%s"		
    					,new branch_general
			        	 (new Immediate(vars.LK.access()),new Immediate(vars.AA.access()),LI)
			        	 .image(vars)
                        );
  }

  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  { 
	PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // branch_general receives the bits init just stored together with LI, and performs the
    // execution against pe.
    new branch_general
        (new Immediate(vars.LK.access()),new Immediate(vars.AA.access()),LI)
        .execute(pe,vars);
    
  }
}
