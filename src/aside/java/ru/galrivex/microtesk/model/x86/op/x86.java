/*
 * Wraps one operation chosen from the operations group so that syntax, image and action all zero
 * the processor's instr_size register before delegating to it. After the wrapped operation
 * executes, action advances IP by whatever value is then in instr_size. It then rebuilds
 * program_counter from CS and IP, so the wrapped operation's own stores decide how far IP moves.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * Wrap every instruction in this class to reset the instruction size
 * before the instruction is printed, encoded or executed.
 */
public final class x86 extends Operation {
public final Operation a;

private static final class Info extends
    InfoAndRule
{
    Info() {
        super(x86.class, "x86",
              new ArgumentDecls()
                  .add("a", operations.INFO)
        );
    }

    @Override
    public Operation create(Map<String, Primitive> argMap) {
        final Operation a = (Operation)getArgument("a", argMap);
        return new x86(a);
    }
}

public static final IInfo INFO = new Info();

public x86(final Operation a) {
    assert operations.INFO.isSupported(a);
    this.a = a;
}

@Override
public String syntax(final PEState peState)
{
    PE pe__ = (PE)peState;
    init(pe__);
    return a.syntax(pe__);
}

@Override
public String image(final PEState peState)
{
    PE pe__ = (PE)peState; 
    init(pe__);
    return a.image(pe__);
}

/**
 * Stores a zero of the SIZE type; if the wrapped operation never writes instr_size, action later
 * adds zero and IP stays where it was.
 */
public void init(final PEState peState) {
    PE pe = (PE)peState;
    pe.instr_size.access().store(Data.valueOf(TypeDefs.SIZE, 0));
}

public void action(final PEState peState) {
   PE pe = (PE)peState;
   init(pe);
   a.execute(pe);

   // emulate %ip
   pe.IP.access().store(pe.IP.access().load().add(Data.zeroExtend(TypeDefs.WORD, pe.instr_size.access().load())));
   // CS is shifted left by four and IP is added, both widened to ADDR first so the shift keeps the
   // top bits; for example, CS 0x1000 and IP 0x0010 give 0x10010.
   pe.program_counter.access().store(
          Data.zeroExtend(TypeDefs.ADDR, pe.CS.access().load()).shiftLeft(Data.valueOf(TypeDefs.ADDR,4)).add(
          Data.zeroExtend(TypeDefs.ADDR, pe.IP.access().load())));
}
}
