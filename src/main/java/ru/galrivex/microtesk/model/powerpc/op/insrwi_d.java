/*
 * Models the insrwi. operation as a primitive built from ra, rs and two SHIFT immediates, n and k.
 * The nested Info declares the four arguments and creates the bare operation. Its "#root"
 * shortcut, Info_instruction, builds the same operation already wrapped in an instruction. init
 * writes Rc and OPCD into the shared temporaries, and syntax, image and action each call it before
 * reading anything. Execution is handed to a freshly built rlwimi_d whose shift and mask bounds
 * are derived from n and k.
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

public final class insrwi_d extends IsaPrimitive
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The arguments are declared in the same order as the constructor parameters, and create
      // reads them back by these names.
      super(IsaPrimitiveKind.OP, "insrwi_d", insrwi_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);
      

      // Registering Info_instruction under "#root" lets a builder get this op already wrapped in
      // an instruction in one step, instead of composing the two itself.
      addShortcut(new Info_instruction(), "#root");    
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each cast assumes the map holds a value of the declared kind under that name; a mismatched
      // entry fails here with a ClassCastException.
      R ra = (R)  getArgument("ra", args);
      R rs = (R)  getArgument("rs", args);
      Immediate n = (Immediate)  getArgument("n", args);
      Immediate k = (Immediate)  getArgument("k", args);
      

      return new insrwi_d(ra, rs, n, k);
    }
  }
  
private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // The name and arguments are the same as in Info, but the product class is instruction,
      // which matches what create returns.
      super(IsaPrimitiveKind.OP, "insrwi_d", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);
      

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = (R)  getArgument("ra", args);
      R rs = (R)  getArgument("rs", args);
      Immediate n = (Immediate)  getArgument("n", args);
      Immediate k = (Immediate)  getArgument("k", args);
      

      // Because the result is an instruction, executing it also updates CIA around the insrwi_d
      // action.
      return new instruction( new insrwi_d(ra, rs, n, k));
    }
  }
  
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
   
   public final R ra;
   public final R rs;
   public final Immediate n;
   public final Immediate k;

   
  public insrwi_d(R  ra, R  rs, Immediate  n, Immediate  k)
  {
    this.ra = ra;
    this.rs = rs;
    this.n = n;
    this.k = k;

    // The operands are registered under the same names the Info descriptors use, so the generic
    // argument list mirrors the public fields.
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("n", n);
    addArgument("k", k);

  }
  
  @Override
  public void init( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;


// Rc = 1 and OPCD = 42 are fixed for every insrwi_d and do not depend on the operands; image reads
// both back.
vars.Rc.access().store(   Data.valueOf( TypeDefs.BIT, 1) );    
vars.OPCD.access().store(   Data.valueOf( Type.CARD( 6), 42) );    

  }

  @Override
  public String syntax( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

    init(vars);

    // n and k are printed as plain decimal integers taken from their loaded values.
    return String.format("insrwi. %s, %s, %d, %d",ra.text(vars), rs.text(vars),  n.access().load().bigIntegerValue(),   k.access().load().bigIntegerValue() );

  }

  
  @Override
  public String image( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;
    
    // init must run first: the temporaries are shared, and without it Rc and OPCD could still hold
    // values stored by another primitive.
    init(vars);


   // The fields run Rc, k + n - 1, k, 0 - k - n, ra, rs, OPCD. Each width is only a minimum, so
   // shorter strings are left-padded with spaces and nothing is truncated. For example, n = 8 and
   // k = 16 give 23 and 16 for the second and third fields.
   return String.format("%1s%5s%5s%5s%5s%5s%6s", 
           vars.Rc.access().load().toString(), 
           k.access().load().add(n.access().load()).subtract( Data.valueOf( TypeDefs.SHIFT, 1)).toString(), 
           k.access().load().toString(), 
           Data.valueOf( TypeDefs.SHIFT, 0).subtract(k.access().load()).subtract(n.access().load()).toString(), 
           ra.image(vars), 
           rs.image(vars), 
           vars.OPCD.access().load().toString());

  }
  
  @Override
  public  void action( ProcessingElement  procElem,  TemporaryVariables tempVars )
  {
    PE pe =(PE) procElem;
    TempVars vars =(TempVars) tempVars;
    
    // Example: n = 8 and k = 16 give MB = 16 and ME = 16 + 8 - 1 = 23. SH is computed as 0 - 16 -
    // 8 in the SHIFT type. The rlwimi_d runs on the same pe and temporaries.
    init(vars);

    // insrwi. is rlwimi. with SH = -(k + n), MB = k, ME = k + n - 1
    new rlwimi_d(ra, rs,  new Immediate( Data.valueOf( TypeDefs.SHIFT, 0).subtract(k.access().load()).subtract(n.access().load())), k,  new Immediate( k.access().load().add(n.access().load()).subtract( Data.valueOf( TypeDefs.SHIFT, 1)))).execute(pe, vars);
  }
  

  @Override
  public void decode( TemporaryVariables  tempVars  )
  {
    PE pe = null;

    TempVars vars =(TempVars) tempVars;

  }
}
