/*
 * Runs a loaded program image instruction by instruction and writes a trace of each executed call.
 * The constructor lays every instruction out in memory from address 0 and reads the starting PC
 * from the image. Each step looks up the call at the current PC, decides whether to stop, traces
 * and executes it on the processing element, then reads the new PC back from the image, so jumps
 * taken by the model are followed. simulate drives this loop between opening and closing the
 * tracer file, and the register getters read model state afterwards.
 */
package ru.galrivex.microtesk.tools.simulator;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.galrivex.castle.util.Logger;
import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.InstructionCall;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.memory.MemoryDevice;
import ru.galrivex.microtesk.model.tracer.RecordFactory;
import ru.galrivex.microtesk.model.tracer.Tracer;
import ru.galrivex.microtesk.test.template.ConcreteCall;
import ru.galrivex.microtesk.tools.oracle.internal.Item;

public class ProgramSimulator {
    private final ProgramImage programImage;
    private long currentPc;
    /**
     * Address just past the last loaded instruction; reaching it ends the run.
     */
    private long endPc = 0;
    private ProcessingElement currentPe;
    private boolean terminateProgram = true;
    /**
     * Both maps share the same keys, the start address of each instruction.
     */
    private Map<Long, InstructionCall> instructionMap;
    private Map<Long, ConcreteCall> concreteInstructionMap;

    /**
     * The run only becomes possible once the flag is cleared at the end; until then hasNext
     * reports false.
     */
    public ProgramSimulator(ProgramImage programImage) {
        InvariantChecks.checkNotNull(programImage);
        this.programImage = programImage;
        currentPe = programImage.getCurrentPe();
        loadInstruction();
        currentPc = programImage.getPcValue();
        Logger.debug("[%s] PC start address: 0x%s",
                ProgramSimulator.class.getSimpleName(), Long.toHexString(currentPc));
        terminateProgram = false;
    }

    /**
     * Instructions are packed back to back from address 0, so byte sizes 4, 4 and 2 give addresses
     * 0, 4 and 8 and an endPc of 10.
     */
    private void loadInstruction() {
        instructionMap = new HashMap<Long, InstructionCall>();
        concreteInstructionMap = new HashMap<Long, ConcreteCall>();
        long mapPc = 0;
        List<IsaPrimitive> instructions = programImage.getInstructions();
        for (IsaPrimitive isaPrimitive : instructions) {
            InstructionCall call = programImage.getInstructionCall(isaPrimitive);
            // The image is a binary digit string, parsed in base 2 only to log it in hex.
            Logger.debug("Load instruction: [PC] 0x%s <- %s (0x%s)",
                    Long.toHexString(mapPc), call.getText(),
                    new BigInteger(call.getImage(), 2).toString(16));
            instructionMap.put(Long.valueOf(mapPc), call);
            ConcreteCall tempConcreteCall = new ConcreteCall(call);
            tempConcreteCall.setAddress(BigInteger.valueOf(mapPc));
            concreteInstructionMap.put(Long.valueOf(mapPc), tempConcreteCall);
            mapPc += call.getByteSize();
        }
        endPc = mapPc;
    }

    public boolean hasNext() {
        return (currentPc != endPc) && (!terminateProgram);
    }

    /**
     * Returns null when the current PC is not the start of a loaded instruction.
     */
    public ConcreteCall nextInstruction() {
        return concreteInstructionMap.get(currentPc);
    }

    /**
     * Requires the current PC to be the start of a loaded instruction.
     */
    public String nextInstructionText() {
        return concreteInstructionMap.get(currentPc).getText();
    }

    public void nextStep() {
        ConcreteCall concreteCall = concreteInstructionMap.get(currentPc);
        if (concreteCall == null) {
            Logger.debug("The end of the program has been reached: 0x%s.",
                    Long.toHexString(currentPc));
            terminateProgram = true;
            return;
        }
        // The final instruction only sets the stop flag without returning, so it is still traced
        // and executed before the loop ends.
        if (concreteCall.getText().equals(programImage.getFinalInstruction())
                && checkMainAddressRange()) {
            terminateProgram = true;
        }
        else if (concreteCall.getExecutionCount() > programImage.getExecutionLimit()) {
            terminateProgram = true;
            // The flag is set before throwing, so hasNext is false if the caller continues.
            throw new RuntimeException(
                    String.format(
                            "Instruction %s reached its limit on execution count (%d). "
                                    + "Probably, the program entered an endless loop. "
                                    + "Simulation was aborted.", concreteCall.getText(),
                            programImage.getExecutionLimit()));
        }

        Tracer.addRecord(RecordFactory.newInstruction(concreteCall, programImage.getActivePE()));

        Logger.debug("[%s] PC: 0x%s, call: %s", ProgramSimulator.class.getSimpleName(),
                Long.toHexString(currentPc), concreteCall.getText());
        concreteCall.execute(currentPe);
        // The PC is read back after execution, because the executed call may have changed it.
        currentPc = programImage.getPcValue();
    }

    // An empty main range means any address is accepted.
    private boolean checkMainAddressRange() {
        int minAddress = programImage.getMainStartAddress();
        int maxAddress = programImage.getMainEndAddress();
        // Bounds are inclusive: with 0x100 to 0x200, a PC of 0x200 is inside.
        if ((maxAddress - minAddress) != 0) {
            if ((maxAddress >= currentPc) && (currentPc >= minAddress)) {
                return true;
            }
            else {
                return false;
            }
        }
        return true;
    }

    public long getRegisterValue(Item registerMode, int number) {
    	String registerName = registerMode.getItemName();
    	return getMemoryDeviceValue(registerName, registerMode, number);
    }

    public long getRegisterMaskValue(Item registerMode, int number) {
    	String registerMaskName = registerMode.getItemMaskName();
    	return getMemoryDeviceValue(registerMaskName, registerMode, number);
    }
    
    private long getMemoryDeviceValue(String memoryDeviceName, Item registerMode, int number) {
    	long frameShift = 0;
    	// The frame number is element 0 of the configured frame index register.
    	if (!programImage.getFrameIndexRegister().isEmpty() && registerMode.getFrameDependence()) {
    		MemoryDevice frameIndexRegister = currentPe.getMemoryDevice(programImage.getFrameIndexRegister());
    		frameShift = frameIndexRegister.load(BitVector.valueOf(0, 64)).longValue();
    	}

    	MemoryDevice registers = currentPe.getMemoryDevice(memoryDeviceName);
    	int size = registers.getAddressBitSize();
    	// Frame-dependent registers are offset by whole frames of (endIndex + 1) registers.
    	int registerIndex = (int)(number + frameShift * (registerMode.getEndIndex()+1));
    	// An index that does not fit the device's address width yields 0 instead of a load.
    	if(registerIndex < (1 << size)) {
    		return registers.load(BitVector.valueOf(registerIndex, 64)).longValue();
    	}
    	return 0;
    }
    
    public boolean simulate() {
        Tracer.initialize(programImage.getPathForFiles(), programImage.getProgramName());
        Tracer.setEnabled(true);
        RecordFactory.setRecordType(programImage.getTracerType());
        // An IOException from creating or closing the file gives false, while the RuntimeException
        // from nextStep passes to the caller after the file is closed.
        try {
            Tracer.createFile();
            try {
                while (hasNext()) {
                    nextStep();
                }
                Logger.debug("[ProgramSimulator] Simulation finished.");
            } finally {
                Tracer.closeFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    
	/**
	 * After a normal run this is where execution stopped, equal to endPc when the program ran past
	 * its last instruction.
	 */
	public long getCurrentPc() {
		return currentPc;
	}
}
