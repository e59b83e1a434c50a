/*
 * Defines the op add on three register modes and hands all its work to add_general. syntax, image
 * and action each call init first, which writes 0 into the shared temporary bits Rc and OE. They
 * then build an add_general from those bits and the three registers and forward to its text, image
 * or execute. Because Rc and OE are 0, executing add writes only rd and changes no XER or CR0 bit.
 * The nested Info classes build the op from named arguments, either bare or wrapped in an
 * instruction.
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

@SuppressWarnings("all") public final class add extends IsaPrimitive {
  
  
//***** ISA Primitive information *****

  private final static class Info extends IsaPrimitiveInfoAnd {
    /**
     * The argument names registered here are the keys that create later looks up, so the two lists
     * must stay in step.
     */
    private Info() {
      super(IsaPrimitiveKind.OP, "add", add.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // Registers Info_instruction as a shortcut keyed by #root, so add can also be built already
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }
    
    /**
     * Each argument is cast to R, so a map entry of another type throws ClassCastException.
     */
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> primAttrs) {
      R rd = (R) getArgument("rd", primAttrs);
      R ra = (R) getArgument("ra", primAttrs);
      R rb = (R) getArgument("rb", primAttrs);
      return new add(rd, ra, rb);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    private Info_instruction() {
      super(IsaPrimitiveKind.OP, "add", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }
    
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> primAttrs) {
      R rd = (R) getArgument("rd", primAttrs);
      R ra = (R) getArgument("ra", primAttrs);
      R rb = (R) getArgument("rb", primAttrs);
      return new instruction(new add(rd, ra, rb));
    }
  }


//***** ISA Primitive instantiations *****

  public final R rd;
 
  public final R ra;
 
  public final R rb;
 

//***** ISA Primitive instances *****	
  public add (R rd, R ra, R rb) {
    this.rd = rd;this.addArgument("rd", rd);

    this.ra = ra;this.addArgument("ra", ra);

    this.rb = rb;this.addArgument("rb", rb);

    }

  /**
   * Rc and OE live in the shared TempVars, so this must run before each add_general is built.
   * Otherwise a value left by an earlier op, such as Rc = 1 from add_d, would make add update CR0.
   */
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("add %s",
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
