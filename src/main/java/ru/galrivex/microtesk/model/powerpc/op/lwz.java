/*
 * Defines the lwz instruction. Its init writes fixed values into the shared temporary variables:
 * 32 into OPCD and 0 into upd_flag_mmu. syntax, image and action each call init first, so they
 * read those values and not whatever another instruction left there. action delegates to
 * load_general with that update flag and a byte_num of 4, and image delegates encoding to
 * sl_general_image with OPCD. Info builds a bare lwz, while Info_instruction, registered as a
 * shortcut under "#root", builds one wrapped in instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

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

public final class lwz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lwz", 
            lwz.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
              // The shortcut lets the model build an lwz already wrapped in instruction from the
              // same three arguments, without going through a separate instruction description.
              addShortcut(new Info_instruction(), "#root");
            }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      return new lwz(rd, D, ra);
    }
  }
  
  /**
   * Declares the same three arguments as Info, but its create returns an instruction that contains
   * the lwz. The primitive class it reports is instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lwz", 
            instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final Immediate D = (Immediate)getArgument("D", args);
      final R ra = (R) getArgument("ra", args);
      return new instruction(new lwz(rd, D, ra));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final Immediate D;
  public final R ra;
       
  /* Primary constructor */
  public lwz(final R rd, final Immediate D, final R ra) {
    this.rd = rd;
    this.D = D;
    this.ra = ra;
    this.addArgument("rd", rd);
    this.addArgument("D", D);
    this.addArgument("ra", ra);
  }
       
  /* Actions */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
        // OPCD is a 6-bit unsigned field, so values 0 through 63 fit. lwzu differs here only by
        // storing 33.
        vars__.OPCD.access().store(Data.valueOf(Type.CARD(6),32));
        // An update flag of 0 reaches load_general as upd. lwzu stores 1 instead.
        vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT,0));
        
      }

      @Override
      public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // init is rerun so the output does not depend on earlier state in the shared temporaries.
        init(vars__);
        // D is printed with %d from its BigInteger value, between the register texts, in the
        // offset-with-base-in-parentheses form.
        return String.format("lwz %s, %d(%s)", rd.text(vars__),D.access().load().bigIntegerValue(),ra.text(vars__));
      }
      
      @Override
      public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // The OPCD that init just stored is wrapped as an Immediate, so the encoding uses 32 for
        // this instruction.
        return String.format("%s", new sl_general_image(rd,D,ra,new Immediate(vars__.OPCD.access())).image(vars__));
      }
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
      // init must run before this line, because upd comes from upd_flag_mmu in the shared
      // temporaries. The fixed byte_num of 4 is a 3-bit unsigned value, matching the width
      // load_general declares.
      new load_general(rd,D,ra,new Immediate(vars__.upd_flag_mmu.access()),new Immediate(Data.valueOf(Type.CARD(3),4))).execute(pe__, vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }
  }
