/*
 * Defines the op add_d, which hands its work to add_general in the same way add does, but its init
 * writes 1 into Rc and 0 into OE. syntax, image and action each call init first, then wrap Rc and
 * OE as immediates for a new add_general together with rd, ra and rb. Executing add_d therefore
 * writes rd and also sets the CR0 bits from the result, while the XER bits stay unchanged.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

@SuppressWarnings("all") public final class add_d extends IsaPrimitive {
  
  
//***** ISA Primitive information *****

  private final static class Info extends IsaPrimitiveInfoAnd {
    private Info() {
      super(IsaPrimitiveKind.OP, "add_d", add_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // The #root shortcut lets Info_instruction build add_d already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }
    
    /**
     * Arguments are looked up by the names registered in the constructor and cast to R; an entry
     * of the wrong type throws ClassCastException.
     */
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> primAttrs) {
      R rd = (R) getArgument("rd", primAttrs);
      R ra = (R) getArgument("ra", primAttrs);
      R rb = (R) getArgument("rb", primAttrs);
      return new add_d(rd, ra, rb);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    private Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }
    
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> primAttrs) {
      R rd = (R) getArgument("rd", primAttrs);
      R ra = (R) getArgument("ra", primAttrs);
      R rb = (R) getArgument("rb", primAttrs);
      return new instruction(new add_d(rd, ra, rb));
    }
  }


//***** ISA Primitive instantiations *****

  public final R rd;
 
  public final R ra;
 
  public final R rb;
 

//***** ISA Primitive instances *****	
  public add_d (R rd, R ra, R rb) {
    this.rd = rd;this.addArgument("rd", rd);

    this.ra = ra;this.addArgument("ra", ra);

    this.rb = rb;this.addArgument("rb", rb);

    }

  /**
   * With Rc = 1, add_general sets CR0 from the result. For example, rd = 0 sets only CR0_EQ, rd =
   * 0x80000000 sets only CR0_LT and rd = 5 sets only CR0_GT, and CR0_SO is copied from XER_SO.
   */
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The text is add. followed by add_general's operand list, which is the only difference from
    // add's syntax.
    return String.format("add. %s",
                         new add_general(new Immediate(vars__.Rc.access()),
new Immediate(vars__.OE.access()),
  rd, 
  ra, 
  rb).text(vars__));
  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("%s",
                         new add_general(new Immediate(vars__.Rc.access()),
new Immediate(vars__.OE.access()),
  rd, 
  ra, 
  rb).image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    new add_general(new Immediate(vars__.Rc.access()),
new Immediate(vars__.OE.access()),
  rd, 
  ra, 
  rb).execute(pe__, vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    
  }
  	
	
   }
