/*
 * Describes the general-register operand picked by a 5-bit index i. The Info record declares i as
 * a CARD(5) argument and takes it from the argument map to build an instance. access reads XREG at
 * that index. image prints the number itself. syntax maps the index to a register name by
 * delegating to the named-register modes and to the numbered groups TemporariesCaller, SavedCallee
 * and FunctionCaller. No init override is present, so these methods leave the shared temporaries
 * alone.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

@SuppressWarnings("all")
public final class X extends IsaPrimitive {
  public static final String NAME = "X";
  
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, X.NAME, X.class, TypeDefs.XWORD);
      // Declares the index as a 5-bit unsigned argument, so the expected values are 0..31.
      this.addArgument("i", Type.CARD(5));
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Cast to Immediate because the constructor and every method load i as a plain value.
      final Immediate i = (Immediate)this.getArgument("i", args);
      return new X(i);
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new X.Info();
  
  public final Immediate i;
  
  public X(final Immediate i) {
    this.i = i;
    // Records i in the primitive's own argument list as well as in the field.
    this.addArgument("i", i);
  }
  
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Picks the name by range, checked in order. Indexes 0..4 use ZERO, RA, SP, GP and TP. 5..7
    // map to TemporariesCaller 0..2 (i-5). 8..9 map to SavedCallee 0..1 (i-8). 10..17 map to
    // FunctionCaller 0..7 (i-10). 18..27 map to SavedCallee 2..11 (i-16), continuing that
    // numbering. 28..31 map to TemporariesCaller 3..6 (i-25). For example, i=20 gives 20-16=4, so
    // SavedCallee(4), and i=29 gives 29-25=4, so TemporariesCaller(4). Each difference is coerced
    // to CARD(3) (0..7) or CARD(4) (0..15), which holds its range. "error" is returned only for a
    // value outside every range.
    return String.format("%s", ((i.access().load().equals(Data.valueOf(Type.CARD(5),0)))?
        new ZERO().text(tv)
        :
        ((i.access().load().equals(Data.valueOf(Type.CARD(5),1)))?
            new RA().text(tv)
            :
            ((i.access().load().equals(Data.valueOf(Type.CARD(5),2)))?
                new SP().text(tv)
                :
                ((i.access().load().equals(Data.valueOf(Type.CARD(5),3)))?
                    new GP().text(tv)
                    :
                    ((i.access().load().equals(Data.valueOf(Type.CARD(5),4)))?
                        new TP().text(tv)
                        :
                        ((i.access().load().compareTo(Data.valueOf(Type.CARD(5),5))>=0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5),7))<=0)?
                            new TemporariesCaller(new Immediate(Data.coerce(Type.CARD(3),i.access().load().subtract(Data.valueOf(Type.CARD(5),5))))).text(tv)
                            :
                            ((i.access().load().compareTo(Data.valueOf(Type.CARD(5),8))>=0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5),9))<=0)?
                                new SavedCallee(new Immediate(Data.coerce(Type.CARD(4),i.access().load().subtract(Data.valueOf(Type.CARD(5),8))))).text(tv)
                                :
                                ((i.access().load().compareTo(Data.valueOf(Type.CARD(5),10))>=0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5),17))<=0)?
                                    new FunctionCaller(new Immediate(Data.coerce(Type.CARD(3),i.access().load().subtract(Data.valueOf(Type.CARD(5),10))))).text(tv)
                                    :
                                    ((i.access().load().compareTo(Data.valueOf(Type.CARD(5),18))>=0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5),27))<=0)?
                                        new SavedCallee(new Immediate(Data.coerce(Type.CARD(4),i.access().load().subtract(Data.valueOf(Type.CARD(5),16))))).text(tv)
                                        :
                                        ((i.access().load().compareTo(Data.valueOf(Type.CARD(5),28))>=0 && i.access().load().compareTo(Data.valueOf(Type.CARD(5),31))<=0)?
                                            new TemporariesCaller(new Immediate(Data.coerce(Type.CARD(3),i.access().load().subtract(Data.valueOf(Type.CARD(5),25))))).text(tv)
                                            :
                                            "error")))))))))));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = ((TempVars)tempVars);
    // Prints the raw index right-aligned in a 5-character field, not the register name.
    return String.format("%5s", i.access().load().toString());
  }

  
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = ((PE)procElem);
    final TempVars tv = ((TempVars)tempVars);
    // The loaded index itself selects the XREG entry, so i=0 gives the same location as ZERO.
    return annotate(pe.XREG.access(i.access().load()), tv);
  }
  
}
