/*
 * Defines the lwzx instruction, the register-indexed counterpart of lwz. Its init writes 23 into
 * XO_10 and 0 into upd_flag_mmu in the shared temporary variables. syntax, image and action each
 * call init first so they read these values and not ones left by another instruction. action
 * delegates to loadx_general with the flag and a byte_num of 4, and image encodes through
 * slx_general_image with XO_10. Info builds a bare lwzx, while Info_instruction, registered under
 * "#root", builds one wrapped in instruction.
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

public final class lwzx extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lwzx", 
            lwzx.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
              // The shortcut lets an lwzx be built directly as an instruction from rd, ra and rb.
              addShortcut(new Info_instruction(), "#root");
            }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new lwzx(rd, ra, rb);
    }
  }
  
  /**
   * Mirrors Info's arguments, but create wraps the new lwzx in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lwzx", 
            instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }
       
    @Override
    public IsaPrimitive create(final java.util.Map<String,IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new lwzx(rd, ra, rb));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
       
  public final R rd;
  public final R ra;
  public final R rb;
       
  /* Primary constructor */
  public lwzx(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
    this.addArgument("rb", rb);
  }
       
  /* Actions */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
        // 23 fits the 10-bit unsigned XO_10 field. It is the only encoding value that differs from
        // lwzux.
        vars__.XO_10.access().store(Data.valueOf(Type.CARD(10),23));
        // The flag is 0 here, so loadx_general gets upd cleared. lwzux stores 1.
        vars__.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT,0));
        
      }

      @Override
      public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        // Reinitialising first keeps this method's view of the shared temporaries consistent with
        // image and action.
        init(vars__);
        // Prints the mnemonic and the three register operands separated by commas.
        return String.format("lwzx %s, %s, %s", rd.text(vars__),ra.text(vars__),rb.text(vars__));
      }
      
      @Override
      public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;
        init(vars__);
        // Wraps the XO_10 value 23 that init just stored, so slx_general_image encodes this
        // instruction.
        return String.format("%s", new slx_general_image(rd,ra,rb,new Immediate(vars__.XO_10.access())).image(vars__));
      }
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
    final ru.galrivex.microtesk.model.powerpc.TempVars vars__ = (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
      // init must precede this call because upd is read from upd_flag_mmu. byte_num is fixed at 4,
      // a 3-bit unsigned value.
      new loadx_general(rd,ra,rb,new Immediate(vars__.upd_flag_mmu.access()),new Immediate(Data.valueOf(Type.CARD(3),4))).execute(pe__, vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
      final PE pe__ = null;
      final TempVars vars__ = (TempVars) tempVars;
    }
  }
