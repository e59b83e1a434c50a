/*
 * Models an instruction that combines a 16-bit general register with a 16-bit immediate and writes
 * the result back to that register. It also provides the instruction's assembly text and
 * bit-string image. Info builds the bare operation from the two named arguments and exposes
 * Info_x86 under "#root", which wraps it in x86. Unlike the memory forms, no segment base is
 * computed and no mode action is run. The action calls test_proc_word, copies bits 0 to 15 of
 * tmpw_res into the register and adds 4 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class AND_R16IMM16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info( ) {
      super(
        AND_R16IMM16.class,
        "AND_R16IMM16",
        new ArgumentDecls( )
          .add("op1", GPR16.INFO)
          .add("op2", IMM16.INFO),
        new Shortcuts( )
          .addShortcut( new Info_x86( ), new String[] { "#root" } )
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // The casts assume the map holds primitives of the declared kinds; any other kind fails here
      // with ClassCastException.
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new AND_R16IMM16(op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86( ) {
      super(
        x86.class,
        "AND_R16IMM16",
        new ArgumentDecls( )
          .add("op1", GPR16.INFO)
          .add("op2", IMM16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      // Builds the same operation as Info.create, but wraps it in x86 before returning it.
      return new x86(new AND_R16IMM16(op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  public AND_R16IMM16(final GPR16 _op1, final IMM16 _op2) {
    // These checks run only when assertions are enabled; otherwise any operand is stored as given.
    assert GPR16.INFO.isSupported(_op1);
    assert IMM16.INFO.isSupported(_op2);

    this.op1 = _op1;
    this.op2 = _op2;
  }

  @Override
  public String syntax(final PEState _pe) {
    final PE pe = (PE)_pe;
    return String.format("AND %s, %s", op1.syntax(_pe), op2.syntax(_pe));
  }

  @Override
  public String image(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The image uses no mod or rm state: it is the fixed prefix, then the register image, then the
    // immediate image.
    return String.format("1000000111100%s%s",
                         op1.image(_pe),
                         op2.image(_pe));
  }

  public void action(final PEState _pe) {
    final PE pe = (PE)_pe;
    // Both arguments are loaded values; the register's location is used again only for the store
    // below.
    new test_proc_word(new Immediate( op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)) ), new Immediate( op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)) ) ).execute(pe);
    // Bits 0 to 15 span the full word, so the register receives all 16 low bits of tmpw_res as set
    // by the helper call just before.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0,15).load());
    // Adds 4 to the running instruction size.
    pe.instr_size.access().store( pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)) );
  }
}
